/*
 * Tracks submitted PageLoadTasks in a list guarded by lock, and keeps a separate map from a
 * progress target's id to its tag. submit lists a task and then hands it to the config's executor,
 * and removeRequest takes it off the list. Other code can find a pending task by tag and URL to
 * attach a target, count tasks by body prefix, copy the list, or cancel all tasks at once.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import android.text.TextUtils;

import forMet.raldeNor.dreAssociationUni.cache.loader.target.ProgressTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class RequestQueue {
    /**
     * This map is synchronized on its own, outside lock; putting a second tag for the same target
     * id replaces the first.
     */
    private Map<Integer, String> tagById = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * Every read or write of this list in this class happens inside synchronized (lock).
     */
    private List<PageLoadTask> requests = new ArrayList<PageLoadTask>();
    private Object lock = new Object();
    private Executor executor;

    private RequestConfig2 config;

    private void addRequest(PageLoadTask request) {
        synchronized (lock) {
            requests.add(request);
        }

    }

    public void putTag(ProgressTarget target, String tag) {
        tagById.put(target.getId(), tag);
    }

    public void removeTag(ProgressTarget target) {
        tagById.remove(target.getId());
    }

    public RequestQueue(RequestConfig2 config) {
        this.config = config;
        executor = config.getExecutor();
    }

    public RequestConfig2 getConfig() {
        return config;
    }

    /**
     * The first task whose tag and original url both match gets the target, and the scan stops
     * there.
     */
    public boolean attachListener(String tag, String url, ProgressTarget target) {
        synchronized (lock) {
            for (PageLoadTask pr : requests) {
                Request2 r = pr.getRequest();
                if (r.getTag().equals(tag)) {
                    if (r.getUrl().equals(url)) {
                        pr.setTarget(target);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String getTag(ProgressTarget target) {
        return tagById.get(target.getId());
    }

    /**
     * Returns a copy, so callers can iterate it without holding lock while tasks are added or
     * removed.
     */
    public List<PageLoadTask> getRequests() {
        synchronized (lock) {
            List<PageLoadTask> list = new ArrayList<PageLoadTask>();
            list.addAll(requests);
            return list;
        }
    }

    /**
     * An empty or null prefix counts every task. Otherwise a null body counts as "" and never
     * matches; for example, bodies "ab1", "ab2" and null with prefix "ab" give 2.
     */
    public int countRequests(String keyPrefix) {
        synchronized (lock) {
            if(!TextUtils.isEmpty(keyPrefix)) {
                int count = 0;
                for (PageLoadTask pr : requests) {
                    String key = pr.getRequest().getBody();
                    if (key == null) {
                        key = "";
                    }
                    if (key.startsWith(keyPrefix)) {
                        count++;
                    }
                }
                return count;
            }else{
                return requests.size();
            }
        }
    }

    /**
     * The task is listed before execute, so attachListener and countRequests can already see it
     * when the executor starts it.
     */
    public void submit(PageLoadTask request) {
        addRequest(request);
        executor.execute(request);
    }

    /**
     * Tasks are cancelled but left in the list, and tags are cleared after lock is released.
     */
    public void cancelAll() {
        synchronized (lock) {
            for (PageLoadTask task : requests) {
                task.cancel();
            }
        }
        tagById.clear();
    }

    public void removeRequest(PageLoadTask request) {
        synchronized (lock) {
            requests.remove(request);
        }
    }
}

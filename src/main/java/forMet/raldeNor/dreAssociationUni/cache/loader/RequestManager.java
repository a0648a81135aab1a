/*
 * Acts as the process-wide entry point for loads. init must run first, because it stores the
 * config and builds the RequestQueue that every other method uses. The enqueue overloads fill in
 * null defaults and funnel into the full enqueue. That method either joins a pending task with the
 * same tag and URL or wraps a new Request2 in a PageLoadTask and submits it to the queue's
 * executor. executeSync instead runs the task on the calling thread and returns what a
 * SyncCallback captured.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import android.os.Handler;
import android.os.Looper;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.cache.loader.listener.DownloadListener;
import forMet.raldeNor.dreAssociationUni.cache.loader.callback.RequestHook;
import forMet.raldeNor.dreAssociationUni.cache.loader.target.ProgressTarget;

import java.util.Map;

public class RequestManager {
    /**
     * This is the log tag for exceptions that enqueue catches and only logs.
     */
    private static final String TAG = StringDecoder.decodeSeeded(new byte[]{}, (byte) 49, new byte[]{});
    /**
     * The field is volatile so the double-checked locking in getInstance never hands another
     * thread a partly constructed instance.
     */
    private static volatile RequestManager requestManager;
    /**
     * This is created only by init, and each init call makes a new queue, so tasks and tags
     * tracked by an earlier queue stay with that one.
     */
    private RequestQueue queue;
    /**
     * This main-looper handler is given to every PageLoadTask this manager creates.
     */
    private Handler mainHandler;

    public void enqueue(Map<String, String> headers, String tag, String url, String requestBody, String contentType, DownloadListener callback) {
        enqueue(headers, tag, url, requestBody, contentType, callback, null);
    }

    /**
     * Binds target to a pending task with the same tag and url. If none exists, the target is
     * failed at once with code 8; otherwise its tag is recorded under its id.
     */
    public void attachListener(String tag, String url, ProgressTarget target) {
        if (target == null) return;
        boolean attached = tryAttachListener(tag, url, target);
        if (!attached) {
            target.fail(8);
        } else {
            queue.putTag(target, tag);
        }
    }

    public Object executeSync(Map<String, String> headers, String tag, String url, String requestBody, String contentType) {
        return executeSync(headers, tag, url, requestBody, contentType, null);
    }

    private Request2 createRequest(Map<String, String> headers, String tag, String url, String requestBody, String contentType, DownloadListener callback, RequestHook hook, RequestConfig listener) {
        Request2 request = new Request2(headers, tag, url, requestBody, contentType, callback, hook, listener);
        return request;
    }

    public void enqueue(Map<String, String> headers, String tag, String url, String requestBody, String contentType, DownloadListener callback, RequestConfig listener) {
        enqueue(headers, tag, url, requestBody, contentType, callback, null, listener);
    }

    public Object executeSync(Map<String, String> headers, String tag, String url, String requestBody, String contentType, RequestConfig listener) {
        return executeSync(null, headers, tag, url, requestBody, contentType, listener);
    }

    public void enqueue(Map<String, String> headers, String tag, String url, String requestBody, String contentType, DownloadListener callback, RequestHook hook, RequestConfig listener) {
        enqueue(null, headers, tag, url, requestBody, contentType, callback, hook, listener);
    }

    public Object executeSync(ProgressTarget target, Map<String, String> headers, String tag, String url, String requestBody, String contentType, RequestConfig listener) {
        return executeSync(target, headers, tag, url, requestBody, contentType, null, listener);
    }

    public void enqueue(ProgressTarget target, Map<String, String> headers, String tag, String url, String requestBody, String contentType, DownloadListener callback, RequestConfig listener) {
        enqueue(target, headers, tag, url, requestBody, contentType, callback, null, listener);
    }

    private boolean tryAttachListener(String tag, String url, ProgressTarget target) {
        return queue.attachListener(tag, url, target);
    }

    /**
     * This works like the other attachListener, except that the caller chooses the failure code
     * used when no pending task matches.
     */
    public void attachListener(String tag, String url, ProgressTarget target, int code) {
        if (target == null) return;
        boolean attached = tryAttachListener(tag, url, target);
        if (!attached) {
            target.failWithCode(code);
        } else {
            queue.putTag(target, tag);
        }
    }

    /**
     * config is set only by init, so this guards against use before initialization.
     */
    private void checkInitialized() {
        if (config == null) {
            throw new IllegalStateException(StringDecoder.decodeLeading((byte) 49, new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * setRunDirectly(true) followed by run() executes the task on the caller's thread, so the
     * result is ready when run returns. The task is not submitted to the queue here. Because
     * SyncCallback stores a result only on success, a failed load returns null.
     */
    public Object executeSync(ProgressTarget target, Map<String, String> headers, String tag, String url, String requestBody, String contentType, RequestHook hook, RequestConfig listener) {
        checkInitialized();
        if (target != null) {
            queue.putTag(target, tag);
        }
        // This internal callback takes the download listener's place; the executeSync overloads do
        // not accept a caller's DownloadListener.
        SyncCallback callback = new SyncCallback(this);
        Request2 request = createRequest(headers, tag, url, requestBody, contentType, callback, hook, listener);
        PageLoadTask pr = new PageLoadTask(queue, request, target, mainHandler);
        pr.setRunDirectly(true);
        pr.run();
        return callback.getResult();
    }

    /**
     * Every exception, including the not-initialized one, is caught and only logged, so the caller
     * sees no error and nothing reaches callback from here.
     */
    public void enqueue(ProgressTarget target, Map<String, String> headers, String tag, String url, String requestBody, String contentType, DownloadListener callback, RequestHook hook, RequestConfig listener) {
        try {
            checkInitialized();
            if (target != null) {
                queue.putTag(target, tag);
            }
            // Duplicate loads are avoided here. If a second enqueue uses the same tag "a" and url
            // while the first is still pending, its target joins that task, the method returns,
            // and this call's callback and hook go unused.
            boolean attached = target != null && tryAttachListener(tag, url, target);
            if (attached) return;// just wait for attached progress target to get result.
            Request2 request = createRequest(headers, tag, url, requestBody, contentType, callback, hook, listener);
            final PageLoadTask requestWrapper = new PageLoadTask(queue, request, target, mainHandler);
            queue.submit(requestWrapper);
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
        }
    }

    private RequestManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }
    public static RequestManager getInstance() {
        // The outer null check skips locking once the instance exists, and the inner check stops
        // two racing threads from both constructing one.
        if (requestManager == null) {
            synchronized (RequestManager.class) {
                if (requestManager == null) {
                    requestManager = new RequestManager();
                }
            }
        }
        return requestManager;
    }

    private RequestConfig2 config;

    /**
     * init is synchronized and rejects null with IllegalArgumentException; it replaces both config
     * and queue.
     */
    public synchronized void init(RequestConfig2 config) {
        if (config == null)
            throw new IllegalArgumentException(StringDecoder.decodeSeeded(new byte[]{}, (byte) 49, new byte[]{}));
        this.config = config;
        this.queue = new RequestQueue(config);
    }

    /**
     * This delegates to the queue, which must already exist through init.
     */
    public int countRequests(String keyPrefix) {
        return queue.countRequests(keyPrefix);
    }
}

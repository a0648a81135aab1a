/*
 * Runs file downloads either queued on the executor supplied by CacheConfig or inline on the
 * calling thread, and routes each result to the caller's listeners. A queued download builds a
 * DownloadRequest wired to the shared internalListener and internalProgressListener, adds the task
 * to tasks, and stores the caller's listeners in maps keyed by that task, where
 * InternalTaskListener later finds, removes and calls them. setCacheConfig must run before
 * enqueue, the synchronous download overloads or cancel, since checkInitialized throws
 * IllegalStateException while no config is set. A separate tags map links a ProgressTarget id to a
 * string.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import codec.StringDecoder;

import forMet.raldeNor.dreAssociationUni.cache.loader.target.ProgressTarget;

import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadListener;
import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager
{

    /**
     * Same as the full enqueue with no progress listener and no ProgressTarget.
     */
    public void enqueue(int storageType, String url, String fileName,
            DownloadListener listener)
    {
        enqueue(storageType, url, fileName,listener, null);
    }

    /**
     * Writes into a generated name directly in the config's cache directory, because
     * resolveTargetFile has no case for STORAGE_TEMP and leaves the folder unchanged.
     */
    public File download(String url, String fileName)
    {
        File target = resolveTargetFile(fileName, StorageType.STORAGE_TEMP);
        return download(target, url, fileName);
    }

    public void enqueue(int storageType, String url, String fileName,
                        DownloadListener listener, DownloadProgressListener progressListener)
    {
        enqueue(storageType,url,fileName,null,listener,progressListener);
    }

    /**
     * Check, add and submit all happen under the tasks lock, so two callers with the same url and
     * fileName cannot both add a task, and InternalTaskListener's removal cannot interleave with
     * the scan.
     */
    public void enqueue(int storageType, String url, String fileName, ProgressTarget target,
            DownloadListener listener, DownloadProgressListener progressListener)
    {
        checkInitialized();
        synchronized (tasks)
        {
            // A matching task already queued makes this call return silently, so the listeners
            // passed here are never registered or called.
            if(isTaskExists(url,fileName))
            {
                return;
            }
            // The destination gets a generated name, so the file on disk differs from fileName,
            // which is kept only in the request for matching.
            final File file = resolveTargetFile(fileName, storageType);
            // The request reports to the manager's shared listeners, not the caller's; those are
            // reached through the maps filled below.
            DownloadRequest request = new DownloadRequest(url, fileName,
                    file, internalListener,
                    internalProgressListener);
            DownloadTask task = new DownloadTask(request, this, target);
            tasks.add(task);
            if (listener != null)
            {
                listeners.put(task, listener);
            }
            if (progressListener != null)
            {
                progressListeners.put(task, progressListener);
            }
            if(target != null)
            {
                // The tag holds the request url, not the file name, under the target's id.
                putTag(target,request.getUrl());
            }
            environment.getExecutor().execute(task);
        }
    }

    public File download(File target, String url, String fileName)
    {
        return download(target,url,fileName,null);
    }

    public File download(File target, String url, String fileName,
            DownloadProgressListener progressListener)
    {
        return download(target,url,fileName,null,progressListener);
    }

    // Runs the task on the calling thread and returns the file reported by it.
    public File download(File target, String url, String fileName,
            ProgressTarget progressTarget,DownloadProgressListener progressListener)
    {
        checkInitialized();
        // resultListener is the request's own listener and is also stored in listeners, so a
        // lookup by task finds it too.
        FileResultListener resultListener = new FileResultListener(this);
        DownloadRequest request = new DownloadRequest(url, fileName, target,
                resultListener, progressListener);
        DownloadTask task = new DownloadTask(request, this,progressTarget);
        // A synchronous task makes InternalTaskListener call listeners inline instead of posting
        // to mainHandler, where the call would come after this method had already returned.
        task.setSynchronous(true);
        listeners.put(task, resultListener);
        if(progressListener != null)
        {
            progressListeners.put(task,progressListener);
        }
        // This task is never added to tasks, so isTaskExists and cancel do not see it, and
        // duplicates of a queued download are not blocked.
        task.run();
        return resultListener.getFile();
    }

    private DownloadManager(Context context)
    {
        // Keeping the application context stops the long-lived singleton from holding a
        // shorter-lived context.
        appContext = context.getApplicationContext();
    }

    private File resolveTargetFile(String fileName, int storageType)
    {
        // Default, cache and files types each pick a subfolder of the cache directory; any other
        // value keeps the cache directory itself.
        File folder = this.environment.getCacheDir();
        switch (storageType)
        {
        case StorageType.STORAGE_DEFAULT:
            folder = new File(folder.getAbsolutePath() + File.separator
                    + StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 0x72));
            break;
        case StorageType.STORAGE_CACHE:
            folder = new File(folder.getAbsolutePath() + File.separator
                    + StringDecoder.decrypt(new byte[] {},(byte)0x72,new byte[] {}));
            break;
        case StorageType.STORAGE_FILES:
            folder = new File(folder.getAbsolutePath() + File.separator
                    + StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 0x72));
        break;
        }
        if (!folder.exists())
        {
            folder.mkdirs();
        }
        // The original fileName is replaced, so two calls with the same name in different
        // milliseconds give two different files.
        fileName = generateFileName(fileName);
        return new File(folder, fileName);
    }

    private String generateFileName(String source)
    {
        // For source "a" the name starts with 97, its hashCode, then a fixed separator and the
        // current time in milliseconds; a null source throws NullPointerException.
        String name = source.hashCode()
                + StringDecoder.decrypt(new byte[] {}, (byte)0x72, new byte[] {}) + System.currentTimeMillis();
        return name;
    }

    private void checkInitialized()
    {
        if (this.environment == null)
        {
            throw new IllegalStateException(
                    StringDecoder.decrypt(new byte[] {}, (byte)0x72, new byte[] {}));
        }
    }
    /**
     * Iterates the plain ArrayList tasks, so it relies on the caller holding the tasks lock, as
     * enqueue does; fileName must be non-null.
     */
    private boolean isTaskExists(String url,String fileName)
    {
        if(null == url)
        {
            // A null url is compared as the empty string, so it matches only requests whose stored
            // url is empty.
            url = "";
        }
        for (DownloadTask task:tasks) {
            DownloadRequest request = task.getRequest();
            if(url.equals(request.getUrl()) && fileName.equals(request.getFileName()))
            {
                return true;
            }
        }
        return false;
    }


    /**
     * Keyed by ProgressTarget.getId(), so two targets with the same id share one entry.
     */
    private Map<Integer,String> tags = Collections.synchronizedMap(new HashMap<Integer,String>());


    private Context appContext;
    private CacheConfig environment;
    /**
     * Guarded by synchronizing on the list itself; InternalTaskListener removes finished tasks
     * under the same lock.
     */
    List<DownloadTask> tasks = new ArrayList<>();
    Map<DownloadTask,DownloadListener> listeners = Collections.synchronizedMap(new HashMap<DownloadTask,DownloadListener>());
    Map<DownloadTask,DownloadProgressListener> progressListeners = Collections.synchronizedMap(new HashMap<DownloadTask,DownloadProgressListener>());
    /**
     * Delivers callbacks of asynchronous tasks on the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadListener internalListener = new InternalTaskListener(this);
    private DownloadProgressListener internalProgressListener = new ProgressDispatcher(this);
    private static DownloadManager instance;
    /**
     * Creates the single instance lazily; the context matters only on the first call, and later
     * contexts are ignored.
     */
    public static DownloadManager getInstance(Context context)
    {
        if(null == instance)
        {
            instance = new DownloadManager(context);
        }
        return instance;
    }
    public synchronized void setCacheConfig(CacheConfig environment)
    {
        if(null == environment)
        {
            throw new IllegalArgumentException(
                    StringDecoder.decrypt(new byte[] {}, (byte)0x72, new byte[] {}));
        }
        this.environment = environment;
    }
    /**
     * A later put for the same target id overwrites the earlier string.
     */
    public void putTag(ProgressTarget target, String fileName)
    {
        tags.put(target.getId(),fileName);
    }
    public void removeTag(ProgressTarget target)
    {
        tags.remove(target.getId());
    }
    /**
     * Hands target and mainHandler to the first queued task with the same url and fileName; the
     * task stays in tasks here, and no match means nothing happens.
     */
    public void cancel(String url, String fileName, ProgressTarget target)
    {
        checkInitialized();

        synchronized (tasks)
        {
            if(null == url)
            {
                url = "";
            }
            for (DownloadTask task:tasks) {
                DownloadRequest request = task.getRequest();

                if(url.equals(request.getUrl()) && fileName.equals(request.getFileName()))
                {
                    task.bindTarget(target,mainHandler);
                    break;
                }
            }
        }
    }
    public String getTag(ProgressTarget target)
    {
        // Returns null when no tag was stored for this target's id.
        return tags.get(target.getId());
    }
}

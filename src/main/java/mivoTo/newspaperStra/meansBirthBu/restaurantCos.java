/*
 * Downloads URLs with OkHttp for a native handle, keeping one Call per request id in a concurrent
 * map. createTask builds a DownloadTask, adds a Range header when part of the file is already on
 * disk, stores the call and enqueues it with a DownloadHandler. onResult removes the call and
 * posts the outcome to the native findSex through a FindSexTask. Cancellation is handed to the UI
 * thread.
 */
package mivoTo.newspaperStra.meansBirthBu;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class restaurantCos {
    static final String TAG = "restaurantCos";
    /**
     * Per-key record of whether range requests work; DownloadTask resumes only for keys marked
     * true.
     */
    static final Map<String, Boolean> rangeSupport = new HashMap<>();
    final int handle;
    final Map<Integer, Call> tasks = new ConcurrentHashMap<>();
    private final OkHttpClient client = new OkHttpClient();

    public restaurantCos(int handle) {
        this.handle = handle;
    }

    public void createTask(int requestId, String url, String savePath) {
        DownloadTask task = new DownloadTask(this, requestId, url, savePath);
        Request.Builder request = new Request.Builder().url(url);
        if (task.resumeOffset > 0) {
            // An offset of 4096 sends "bytes=4096-", which asks for everything from that byte on.
            request.header("Range", "bytes=" + task.resumeOffset + "-");
        }
        Call call = client.newCall(request.build());
        tasks.put(requestId, call);
        call.enqueue(new DownloadHandler(task));
    }

    public void cancelTask(int requestId) {
        impressiveHouCa.runOnUiThread(new CancelTaskRunnable(this, requestId));
    }

    public void cancelAllTasks() {
        impressiveHouCa.runOnUiThread(new CancelAllRunnable(this));
    }

    native void findSex(int handle, int requestId, int errorCode, String error, byte[] data);

    void onProgress(int requestId, long bytes, long received, long expected) {
        LogUtil.logVerbose(TAG, requestId + ": " + received + "/" + expected);
    }

    void onResult(int requestId, int errorCode, String error, byte[] data) {
        tasks.remove(requestId);
        impressiveHouCa.post(new FindSexTask(this, requestId, errorCode, error, data));
    }

    void onFinish() {
        LogUtil.logVerbose(TAG, "download finished");
    }

    void onTaskCancelled() {
        LogUtil.logVerbose(TAG, "download cancelled, " + tasks.size() + " left");
    }
}

/*
 * Process-wide entry point that starts asynchronous OkHttp GET requests and tracks each in-flight
 * call by URL. downloadFile hands the response to FileDownloadCallback to write into a directory,
 * and requestBytes hands it to ByteArrayCallback to keep it in memory. Those callbacks remove the
 * URL from the map when they finish, while cancelDownload cancels the call and removes it early.
 */
package forMet.eaAccuracyPleasant.net.http.download;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadManager {

    /**
     * Shared with both callbacks, which remove their URL when they finish.
     */
    final Map<String, Call> calls = Collections.synchronizedMap(new HashMap<>());
    private final OkHttpClient client = new OkHttpClient();

    DownloadManager() {
    }

    final String createDirectory(String dir) throws IOException {
        File file = new File(dir);
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    final String getFileName(String path) {
        // Takes the text after the last separator; when there is none, lastIndexOf gives -1 and
        // the +1 makes it the whole path.
        return path.substring(path.lastIndexOf(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte) -5)) + 1);
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.INSTANCE;
    }

    private static final String TAG = "";

    public void downloadFile(final String url, final String dir, final DownloadListener listener) {

        // A repeat request for an in-flight URL is only logged, and its listener is never called.
        if (calls.containsKey(url)) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -5, new byte[]{},new byte[]{}) + url);
            return;
        }
        final Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);
        calls.put(url, call);
        call.enqueue(new FileDownloadCallback(this, listener, dir, url));
    }

    public void cancelDownload(String url) {
        try {
            Call call = calls.get(url);
            if (call != null) {
                call.cancel();
            }
            calls.remove(url);
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
        }
    }

    public void requestBytes(String url, final String dir, final DownloadListener listener) {
        final Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);
        calls.put(url, call);
        call.enqueue(new ByteArrayCallback(this, listener, url));
    }

}

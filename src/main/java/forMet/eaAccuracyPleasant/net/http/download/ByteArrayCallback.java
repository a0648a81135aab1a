/*
 * Buffers a whole OkHttp response body in memory and hands the bytes to a DownloadListener.
 * Whether the request succeeds or fails, the URL is dropped from the DownloadManager's calls map,
 * which is what lets the same URL be requested again.
 */
package forMet.eaAccuracyPleasant.net.http.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ByteArrayCallback implements Callback {

    final DownloadManager downloadManager;
    final DownloadListener listener;
    final String url;

    ByteArrayCallback(DownloadManager downloadManager, DownloadListener listener, String url) {
        this.downloadManager = downloadManager;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        downloadManager.calls.remove(url);
        listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buff = new byte[2048];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int len;
        try {
            // an error status is a failed download, not data
            if (!response.isSuccessful()) {
                // Thrown into the catch below so a bad status reaches onError by the same route as
                // any read failure.
                throw new IOException(response.toString());
            }
            is = response.body().byteStream();
            while ((len = is.read(buff)) != -1) {
                bos.write(buff, 0, len);
            }
            listener.onSuccess(bos.toByteArray());
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            // Runs after onSuccess or onError has returned, so the entry stays in the map while
            // the listener is still running.
            downloadManager.calls.remove(url);
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
        }
    }

}

/*
 * Streams a response body into a file in the target directory, named by
 * DownloadManager.getFileName from the URL, and reports percentage progress to a DownloadListener
 * after each chunk. The file holds the result, so every success path passes an empty array to
 * onSuccess. In finally, the URL leaves the DownloadManager's calls map and both streams are
 * closed, with close errors ignored.
 */
package forMet.eaAccuracyPleasant.net.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FileDownloadCallback implements Callback {

    final DownloadManager downloadManager;
    final DownloadListener listener;
    final String directory;
    final String url;

    FileDownloadCallback(DownloadManager downloadManager, DownloadListener listener, String directory, String url) {
        this.downloadManager = downloadManager;
        this.listener = listener;
        this.directory = directory;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        downloadManager.calls.remove(url);
        listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String path;
        InputStream is = null;
        byte[] buff = new byte[2048];
        int len;
        FileOutputStream fos = null;
        // Called before the try, so an IOException here propagates out of onResponse instead of
        // reaching listener.onError.
        path = downloadManager.createDirectory(directory);
        try {
            // an error status is a failed download, not data
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            is = response.body().byteStream();
            final long total = response.body().contentLength();
            long sum = 0;
            File file = new File(path, downloadManager.getFileName(url));
            // A file of the expected size is already there: nothing to download
            if (file.exists()) {
                long l = file.length();
                if (l == total) {
                    listener.onSuccess(new byte[0]);
                    return;
                }
            }
            // Opening without append truncates any existing file, so a file of a different size is
            // rewritten from the start.
            fos = new FileOutputStream(file);
            while ((len = is.read(buff)) != -1) {
                fos.write(buff, 0, len);
                sum += len;
                // Truncated percentage of bytes received so far; for example, 2048 of 10000 bytes
                // gives 20.48, reported as 20.
                int progress = (int) (sum * 1.0f / total * 100);
                listener.onProgress(progress);
            }
            fos.flush();
            listener.onSuccess(new byte[0]);
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            downloadManager.calls.remove(url);
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }
}

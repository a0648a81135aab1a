/*
 * OkHttp callback that turns a download response into progress and result calls on the owning
 * DownloadTask's listener. With an empty savePath the body is collected in memory and handed over
 * as bytes. Otherwise it is streamed into tempFile, appending only when a resumed request got a
 * 206, and then moved onto targetFile. The first response for each key also records, in the shared
 * restaurantCos.rangeSupport map, whether a positive content length came back. Every outcome goes
 * through onResult, and onFinish follows only successful completions.
 */
package mivoTo.newspaperStra.meansBirthBu;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DownloadHandler implements Callback {
    final DownloadTask task;

    DownloadHandler(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A transport failure is reported with code 0, the exception text as the error and no
        // data, and onFinish is not called.
        this.task.listener.onResult(this.task.requestId, 0, e.toString(), null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        byte[] buffer = new byte[4096];
        FileOutputStream out = null;
        InputStream in = null;
        try {
            // Only statuses 200 to 206 inclusive are accepted, so 206 partial content passes
            // while, for example, 304 or 404 is reported with code -2 and the status message.
            if (response.code() < 200 || response.code() > 206) {
                this.task.listener.onResult(this.task.requestId, -2, response.message(), null);
                return;
            }
            long contentLength = response.body().contentLength();
            // Remember once per key whether the server reported a content length
            if (this.task.savePath.length() > 0 && !restaurantCos.rangeSupport.containsKey(this.task.key)) {
                if (contentLength > 0) {
                    restaurantCos.rangeSupport.put(this.task.key, Boolean.valueOf(true));
                } else {
                    restaurantCos.rangeSupport.put(this.task.key, Boolean.valueOf(false));
                }
            }
            // Progress starts from the resume offset, so the totals include bytes already on disk:
            // with resumeOffset 1000, a first read of 4096 bytes reports readLen 5096.
            long readLen = this.task.resumeOffset;
            in = response.body().byteStream();
            int n;
            if (this.task.savePath.length() <= 0) {
                // No save path: keep the whole body in memory
                ByteArrayOutputStream bas = contentLength > 0 ? new ByteArrayOutputStream((int) contentLength) : new ByteArrayOutputStream(4096);
                while (true) {
                    n = in.read(buffer);
                    if (n == -1) {
                        break;
                    }
                    readLen += n;
                    bas.write(buffer, 0, n);
                    this.task.listener.onProgress(this.task.requestId, n, readLen, contentLength);
                }
                this.task.listener.onResult(this.task.requestId, 0, null, bas.toByteArray());
                this.task.listener.onFinish();
                return;
            } else if (this.task.resumeOffset > 0 && response.code() == 206) {
                out = new FileOutputStream(this.task.tempFile, true);
            } else {
                out = new FileOutputStream(this.task.tempFile, false);
            }
            while (true) {
                n = in.read(buffer);
                if (n == -1) {
                    break;
                }
                readLen += n;
                out.write(buffer, 0, n);
                this.task.listener.onProgress(this.task.requestId, n, readLen, contentLength);
            }
            // Flushing before the rename makes sure every written byte is in tempFile when it
            // becomes targetFile.
            out.flush();
            String error = null;
            // An existing non-directory target is deleted before the rename. If that delete fails,
            // the error text ends with the target's absolute path and tempFile stays where it is.
            if (this.task.targetFile.exists()) {
                // An existing directory at the target is left untouched
                if (!this.task.targetFile.isDirectory()) {
                    if (!this.task.targetFile.delete()) {
                        error = StringDecoder.decodeTrailing(new byte[]{84, 83, 38, 19, 90, 91, -98, 103, 4, -51, 4, 67, 55, 93, 36, 80, 14, 29, -123, 110, 12, -104}, new byte[]{}, (byte) -74) + this.task.targetFile.getAbsolutePath();
                    } else {
                        this.task.tempFile.renameTo(this.task.targetFile);
                    }
                }
            } else {
                this.task.tempFile.renameTo(this.task.targetFile);
            }
            // Success is code 0 with null error and data, followed by onFinish. A failed delete
            // reports its error and skips onFinish.
            if (error == null) {
                this.task.listener.onResult(this.task.requestId, 0, null, null);
                this.task.listener.onFinish();
            } else {
                this.task.listener.onResult(this.task.requestId, 0, error, null);
            }
        } catch (IOException e) {
            LogUtil.logDebug(restaurantCos.TAG, e.getMessage());
            this.task.listener.onResult(this.task.requestId, 0, e.toString(), null);
        } finally {
            // Both streams are closed whatever happened above. A failure while closing is only
            // logged and is not passed to the listener.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ioe) {
                LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74), ioe.toString());
            }
        }
    }
}

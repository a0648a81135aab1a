/*
 * Passes each write through to the real sink, then tells the request body's listener the running
 * byte total and the total length.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.downloader;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import java.io.IOException;

class ProgressForwardingSink extends ForwardingSink {

    final ProgressRequestBody requestBody;
    long contentLength = 0L;
    long bytesWritten = 0L;

    ProgressForwardingSink(ProgressRequestBody requestBody, Sink delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);

        // lazily initialize contentLength
        if (contentLength == 0) {
            // Read on the first write; a reported 0 is re-read on every write, while -1 (unknown)
            // is kept.
            contentLength = requestBody.contentLength();
        }

        bytesWritten += byteCount;
        // The count is cumulative: writes of 8192 then 100 bytes report 8192, then 8292.
        requestBody.listener.onProgress(bytesWritten, contentLength);
    }
}

package forMet.raldeNor.dreAssociationUni.cache.loader.downloader;

import mivoTo.newspaperStra.klrwstoy9.gaqex2;
import mivoTo.newspaperStra.klrwstoy9.hfeyp7;
import mivoTo.newspaperStra.klrwstoy9.imnr5h;

import java.io.IOException;

class ProgressForwardingSink extends hfeyp7 {

    final ProgressRequestBody requestBody;
    long contentLength = 0L;
    long bytesWritten = 0L;

    ProgressForwardingSink(ProgressRequestBody requestBody, imnr5h delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }

    @Override
    public void gtcFd4l4fg(gaqex2 source, long byteCount) throws IOException {
        super.gtcFd4l4fg(source, byteCount);

        // lazily initialize contentLength
        if (contentLength == 0) {
            contentLength = requestBody.lrvqte();
        }

        bytesWritten += byteCount;
        requestBody.listener.onProgress(bytesWritten, contentLength);
    }
}

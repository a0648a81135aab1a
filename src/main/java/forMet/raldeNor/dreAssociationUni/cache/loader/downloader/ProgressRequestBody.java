/*
 * Wraps another RequestBody and keeps its type and length, but routes its bytes through a
 * ProgressForwardingSink so the listener hears of each write.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.downloader;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import forMet.raldeNor.dreAssociationUni.cache.loader.listener.ProgressListener;

import java.io.IOException;

/**
 * 带进度回调的RequestBody
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    /**
     * Package-private so ProgressForwardingSink can call it directly.
     */
    final ProgressListener listener;
    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is built on each call, so a retried write starts its count again
        // from zero.
        bufferedSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(bufferedSink);

        // Without this flush, bytes still held in the buffer would not reach the network and would
        // not be counted.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ProgressForwardingSink(this, sink);
    }
}

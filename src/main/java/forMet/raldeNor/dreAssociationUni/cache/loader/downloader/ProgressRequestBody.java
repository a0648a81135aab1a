package forMet.raldeNor.dreAssociationUni.cache.loader.downloader;

import mivoTo.newspaperStra.kcfeaz.av2azcnbvx;
import mivoTo.newspaperStra.kcfeaz.eihv1pvr3;
import mivoTo.newspaperStra.klrwstoy9.imnr5h;
import mivoTo.newspaperStra.klrwstoy9.mx5ffcbh;
import mivoTo.newspaperStra.klrwstoy9.volzdzq6;

import forMet.raldeNor.dreAssociationUni.cache.loader.listener.ProgressListener;

import java.io.IOException;

/**
 * 带进度回调的RequestBody
 */
public class ProgressRequestBody extends av2azcnbvx {

    private final av2azcnbvx delegate;
    final ProgressListener listener;
    private volzdzq6 bufferedSink;

    public ProgressRequestBody(av2azcnbvx delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public eihv1pvr3 kgzxydq9qj() {
        return delegate.kgzxydq9qj();
    }

    @Override
    public long lrvqte() throws IOException {
        return delegate.lrvqte();
    }

    @Override
    public void stwbnme8v(volzdzq6 sink) throws IOException {
        if (bufferedSink == null) {
            bufferedSink = mx5ffcbh.MRuDzolprGuh(wrapSink(sink));
        }
        delegate.stwbnme8v(bufferedSink);

        bufferedSink.flush();
    }

    private imnr5h wrapSink(imnr5h sink) {
        return new ProgressForwardingSink(this, sink);
    }
}

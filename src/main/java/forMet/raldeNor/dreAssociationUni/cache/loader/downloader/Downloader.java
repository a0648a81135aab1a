package forMet.raldeNor.dreAssociationUni.cache.loader.downloader;

import forMet.raldeNor.dreAssociationUni.cache.loader.Request2;
import forMet.raldeNor.dreAssociationUni.cache.loader.listener.ProgressListener;

import java.io.IOException;

/**
 * 下载器
 */
public abstract class Downloader {


    /**
     * 下载请求
     *
     * @param request 请求
     * @return 下载内容
     */
    public abstract String download(Request2 request, ProgressListener progressListener) throws IOException;

    /**
     * 取消请求
     *
     * @param request 请求
     */
    public abstract void cancel(Request2 request);
}

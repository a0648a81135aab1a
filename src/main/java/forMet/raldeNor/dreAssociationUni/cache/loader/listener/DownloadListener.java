package forMet.raldeNor.dreAssociationUni.cache.loader.listener;

import forMet.raldeNor.dreAssociationUni.cache.loader.Request2;

/**
 * 下载回调
 */
public interface DownloadListener<T> {

    /**
     * 下载成功
     *
     * @param request 请求
     * @param data    数据
     */
    void onSuccess(Request2 request, T data);

    /**
     * 下载失败
     *
     * @param request   请求
     * @param errorCode 错误码
     * @param errorMsg  错误描述
     */
    void onFailure(Request2 request, int errorCode, String errorMsg);
}

package forMet.raldeNor.dreAssociationUni.cache.loader.listener;

/**
 * 下载进度回调
 */
public interface ProgressCallback {
    /**
     * progress
     *
     * @param current  当前下载大小
     * @param total    总下载大小
     * @param progress 当前进度
     */
    void onProgress(long current, long total, int progress);
}

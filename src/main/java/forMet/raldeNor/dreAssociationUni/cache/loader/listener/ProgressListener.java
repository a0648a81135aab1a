/*
 * Receives the cumulative bytes written and the total length, called after each sink write.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.listener;

/**
 * 进度监听
 */
public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength);
}

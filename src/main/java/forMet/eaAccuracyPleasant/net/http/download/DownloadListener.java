/*
 * Receives the result, error or percentage progress of a DownloadManager request.
 */
package forMet.eaAccuracyPleasant.net.http.download;

public interface DownloadListener {
    void onSuccess(byte[] bytes);

    void onProgress(int progress);

    void onError(Throwable t);
}

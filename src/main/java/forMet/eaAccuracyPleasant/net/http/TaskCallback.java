/*
 * Reports a task's progress, result or error and carries a settable cancellation flag.
 */
package forMet.eaAccuracyPleasant.net.http;

public interface TaskCallback {
    boolean isCancelled();

    void onError(Throwable throwable, int code, String message);

    void onProgress(long curr, long total);

    void onResult(Object result);

    void setCancelled(boolean canceled);
}

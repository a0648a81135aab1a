package app.ads.banner;

/**
 * Callback interface called when a load operation fails or completes.
 */
public interface LoadCallback {
    void onFailed();
    void onSuccess();
}

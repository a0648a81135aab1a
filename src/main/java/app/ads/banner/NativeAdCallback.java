package app.ads.banner;

/**
 * Callback interface for native ad events.
 */
public interface NativeAdCallback {
    void onFailed();
    void onLoaded();
    void onClicked();
}

package app.ads.banner;

/**
 * Told when an ad the game asked for cannot be shown.
 */
public interface AdStateListener {
    void notifyFailure();
}

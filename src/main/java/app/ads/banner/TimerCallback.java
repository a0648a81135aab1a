package app.ads.banner;

/**
 * Callback for timer ticks.
 */
public interface TimerCallback {

    /**
     * Called when a tick is executed.
     */
    void onTick();
}

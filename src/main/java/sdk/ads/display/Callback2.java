package sdk.ads.display;

/**
 * Single-method callback with no arguments, invoked when an operation completes.
 */
public interface Callback2 {
    void onComplete();
}

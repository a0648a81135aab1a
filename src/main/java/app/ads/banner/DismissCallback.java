/*
 * Single no-argument onClose hook for listeners to implement.
 */
package app.ads.banner;

public interface DismissCallback {
    void onClose();
}

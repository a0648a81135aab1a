/*
 * Groups a nested callback interface with one onReady method.
 */
package sdk.common.core;

public interface ReadyNotifier {
    interface OnReadyListener {
        void onReady();
    }
}

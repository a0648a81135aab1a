/*
 * Callback set for connected, disconnected, ready and error events, with no arguments.
 */
package forMet.eaAccuracyPleasant.listener;

public interface Listener {
    void onConnected();
    void onDisconnected();
    void onReady();
    void onError();
}

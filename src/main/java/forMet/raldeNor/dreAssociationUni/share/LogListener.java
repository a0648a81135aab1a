/*
 * Callback that LogRelay.dispatchLog invokes with each time, flag and message.
 */
package forMet.raldeNor.dreAssociationUni.share;

public interface LogListener {
    void onLog(String time, Integer flag, String msg);
}

/*
 * Callback that receives each dispatched message's what code and payload object.
 */
package forMet.raldeNor.dreAssociationUni.paFeelingAhead;

public interface MessageListener {
    void onMessage(int what, Object obj);
}

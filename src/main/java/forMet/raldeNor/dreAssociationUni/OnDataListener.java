/*
 * Callback that receives one string of data per call to onData.
 */
package forMet.raldeNor.dreAssociationUni;

public interface OnDataListener {
    void onData(String data);
}

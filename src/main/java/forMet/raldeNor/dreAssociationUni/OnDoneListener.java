package forMet.raldeNor.dreAssociationUni;

/**
 * Callback interface with a single no-argument notification.
 */
public interface OnDoneListener {
    void onDone();
}

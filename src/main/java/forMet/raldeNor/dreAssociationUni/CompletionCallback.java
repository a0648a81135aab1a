/*
 * Single-method callback with no arguments, used to signal that something finished.
 */
package forMet.raldeNor.dreAssociationUni;

public interface CompletionCallback {
    void onComplete();
}

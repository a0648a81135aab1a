/*
 * Five-method callback for the stages of a dialog, from preparing through dismissal and closing.
 */
package forMet.raldeNor.dreAssociationUni;

public interface DialogCallback {
    void onPrepare();

    void somethingFougShut();


    void onFinish();

    void onDialogDismissed();

    void onDialogClosed();
}

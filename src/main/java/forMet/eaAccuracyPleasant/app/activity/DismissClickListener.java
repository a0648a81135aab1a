/*
 * Negative-button handler for the exit dialog built in MessageDialog; it only dismisses the
 * clicked dialog and leaves the app running.
 */
package forMet.eaAccuracyPleasant.app.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MessageDialog owner;

    DismissClickListener(MessageDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

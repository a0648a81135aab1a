/*
 * Handles a dialog button click by dismissing the dialog, then notifying the optional status
 * callback, and finally calling siteGrow.unWesWhatever.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the dialog and notifies siteGrow.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    final NoticeDialog owner;

    DialogDismissListener(NoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // When no callback is registered, the notification is skipped, but unWesWhatever still
        // runs.
        if (siteGrow.statusCallback != null) {
            siteGrow.statusCallback.onDialogClosed();
        }
        siteGrow.unWesWhatever();
    }
}

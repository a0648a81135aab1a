/*
 * Closes the dialog on any click, then tells siteGrow's statusCallback that the dialog was
 * dismissed.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final NoticeDialog owner;

    DismissClickListener(NoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The null check lets the dialog close when no callback is registered.
        if (siteGrow.statusCallback != null) {
            siteGrow.statusCallback.onDialogDismissed();
        }
    }
}

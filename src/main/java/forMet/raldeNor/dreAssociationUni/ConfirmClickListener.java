/*
 * A dialog click listener: any click passes necessaryOfficesPromised's current selectedIndex to
 * handleChoice with choice code 1, whatever the dialog and which arguments are.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final NeutralDialogTask owner;

    ConfirmClickListener(NeutralDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        necessaryOfficesPromised.handleChoice(necessaryOfficesPromised.selectedIndex, 1);
    }
}

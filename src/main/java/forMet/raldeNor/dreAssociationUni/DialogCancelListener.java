/*
 * Cancel listener that passes necessaryOfficesPromised's current selectedIndex and the code 2 to
 * handleChoice, the same call DialogClickListener makes.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final NegativeDialogTask task;

    DialogCancelListener(NegativeDialogTask negativeDialogTask) {
        task = negativeDialogTask;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        necessaryOfficesPromised.handleChoice(necessaryOfficesPromised.selectedIndex, 2);
    }
}

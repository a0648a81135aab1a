/*
 * Click listener that ignores which button was pressed and always passes
 * necessaryOfficesPromised.selectedIndex with code 2 to handleChoice.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final NegativeDialogTask task;

    DialogClickListener(NegativeDialogTask negativeDialogTask) {
        task = negativeDialogTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        necessaryOfficesPromised.handleChoice(necessaryOfficesPromised.selectedIndex, 2);
    }
}

/*
 * Dialog click listener that reports the static selectedIndex, with button code 0, to
 * necessaryOfficesPromised.handleChoice, which hands them to the dispatcher.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.DialogInterface;

class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    private final PositiveButtonSetter owner;

    DialogChoiceClickListener(PositiveButtonSetter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        necessaryOfficesPromised.handleChoice(necessaryOfficesPromised.selectedIndex, 0);
    }
}

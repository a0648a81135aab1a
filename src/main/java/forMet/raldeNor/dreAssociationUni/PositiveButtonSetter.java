/*
 * Sets the shared dialog builder's positive button to buttonText and attaches a
 * DialogChoiceClickListener built from this runnable.
 */
package forMet.raldeNor.dreAssociationUni;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Runnable that sets the positive button text and its click listener.
 */
class PositiveButtonSetter implements Runnable {
    final String buttonText;

    PositiveButtonSetter(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public void run() {
        // This has to happen before dialogBuilder is used below, since that line does not check it
        // for null.
        necessaryOfficesPromised.ensureDialog();
        LogUtil.logWarn(necessaryOfficesPromised.class.getName(),
                StringDecoder.decodeSeeded(new byte[0],(byte)9,new byte[0]) + buttonText);
        // The listener receives this task, so it can reach buttonText.
        necessaryOfficesPromised.dialogBuilder.setPositiveButton(buttonText, new DialogChoiceClickListener(this));
    }
}

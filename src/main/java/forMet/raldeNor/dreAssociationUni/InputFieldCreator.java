/*
 * Lazily creates a single-line EditText in the current activity and installs it as the view of the
 * shared dialog builder, so later dialog setups reuse the same field.
 */
package forMet.raldeNor.dreAssociationUni;

import android.widget.EditText;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Runnable which lazily creates the text field shared across dialog invocations.
 */
class InputFieldCreator implements Runnable {
    @Override
    public void run() {
        // This must run first, because the code below dereferences dialogBuilder without a null
        // check.
        necessaryOfficesPromised.ensureDialog();
        // Once the field exists, later runs do nothing, so at most one field is attached while
        // inputField stays set.
        if (necessaryOfficesPromised.inputField == null) {
            LogUtil.logWarn(necessaryOfficesPromised.class.getName(),
                    StringDecoder.decodeSeeded(new byte[0],(byte)9,new byte[0]));

            necessaryOfficesPromised.inputField = new EditText(drAverIntention.getCurrentActivity());
            ((EditText) necessaryOfficesPromised.inputField).setSingleLine(true);
            necessaryOfficesPromised.dialogBuilder.setView(necessaryOfficesPromised.inputField);
        }
    }
}

/*
 * UI-thread task that logs the given text and writes it into the shared input field.
 */
package forMet.raldeNor.dreAssociationUni;

import android.widget.EditText;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class SetInputTextTask implements Runnable {
    private final String text;

    SetInputTextTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        // inputField is cast to EditText, so it must already hold an EditText when this runs.
        LogUtil.logWarn(necessaryOfficesPromised.class.getName(), StringDecoder.decodeSeeded(new byte[]{}, (byte) 9, new byte[]{}) + text);
        ((EditText) necessaryOfficesPromised.inputField).setText(text);
    }
}

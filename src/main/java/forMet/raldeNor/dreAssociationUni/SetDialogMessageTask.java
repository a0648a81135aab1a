/*
 * UI-thread task that makes sure the shared AlertDialog.Builder exists, logs the message and sets
 * it on the builder.
 */
package forMet.raldeNor.dreAssociationUni;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class SetDialogMessageTask implements Runnable {
    private final String message;

    SetDialogMessageTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // The builder is created only on the first call, so repeated tasks configure the same
        // builder.
        necessaryOfficesPromised.ensureDialog();
        LogUtil.logWarn(necessaryOfficesPromised.class.getName(), StringDecoder.decodeLeading((byte) 9, new byte[]{}, new byte[]{}) + message);
        necessaryOfficesPromised.dialogBuilder.setMessage(message);
    }
}

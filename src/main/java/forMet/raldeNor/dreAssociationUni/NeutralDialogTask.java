/*
 * Adds a neutral button with the given label to necessaryOfficesPromised's shared dialog builder.
 * A click on it goes through ConfirmClickListener to handleChoice with code 1.
 */
package forMet.raldeNor.dreAssociationUni;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class NeutralDialogTask implements Runnable {
    final String label;

    NeutralDialogTask(String label) {
        this.label = label;
    }

    @Override
    public void run() {
        // ensureDialog is called before dialogBuilder is used below.
        necessaryOfficesPromised.ensureDialog();
        LogUtil.logWarn(necessaryOfficesPromised.class.getName(), StringDecoder.decodeLeading((byte) 9, new byte[]{}, new byte[]{}) + label);
        necessaryOfficesPromised.dialogBuilder.setNeutralButton(label, new ConfirmClickListener(this));
    }
}

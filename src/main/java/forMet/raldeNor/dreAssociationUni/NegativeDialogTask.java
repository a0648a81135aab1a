/*
 * Adds a negative button with the given label to necessaryOfficesPromised's shared dialog builder.
 * It also sets a cancel listener, and both listeners are built with this task.
 */
package forMet.raldeNor.dreAssociationUni;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class NegativeDialogTask implements Runnable {
    final String label;

    NegativeDialogTask(String label) {
        this.label = label;
    }

    @Override
    public void run() {
        // ensureDialog runs first because dialogBuilder is used on the next lines.
        necessaryOfficesPromised.ensureDialog();
        LogUtil.logWarn(necessaryOfficesPromised.class.getName(), StringDecoder.decodeLeading((byte) 9, new byte[]{}, new byte[]{}) + label);
        necessaryOfficesPromised.dialogBuilder.setNegativeButton(label, new DialogClickListener(this));
        necessaryOfficesPromised.dialogBuilder.setOnCancelListener(new DialogCancelListener(this));
    }
}

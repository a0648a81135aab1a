/*
 * Shows the shared dialog builder held in necessaryOfficesPromised, creating it first through
 * ensureDialog, and then records that it has been shown.
 */
package forMet.raldeNor.dreAssociationUni;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Runnable that displays the dialog if it is ready.
 */
class DialogShower implements Runnable{
    @Override
    public void run() {
        necessaryOfficesPromised.ensureDialog();
        // If ensureDialog leaves the builder null, nothing is shown and firstCreated stays as it
        // was.
        if (necessaryOfficesPromised.dialogBuilder != null) {
            LogUtil.logWarn(necessaryOfficesPromised.class.getName(),
                    StringDecoder.decodeSeeded(new byte[0],(byte)9,new byte[0]));
            necessaryOfficesPromised.dialogBuilder.show();
            // The flag is set only after show has been called.
            necessaryOfficesPromised.firstCreated = true;
        }
    }
}

/*
 * Sets the shared dialog builder's title to the stored title, creating the builder first through
 * ensureDialog.
 */
package forMet.raldeNor.dreAssociationUni;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Runnable which assigns the saved title to the dialog builder.
 */
class TitleSetter implements Runnable {
    /**
     * The title is captured at construction, but it takes effect only when the runnable runs.
     */
    final String title;

    TitleSetter(String title){
        this.title = title;
    }

    @Override
    public void run() {
        necessaryOfficesPromised.ensureDialog();
        LogUtil.logWarn(necessaryOfficesPromised.class.getName(),
                StringDecoder.decodeSeeded(new byte[0],(byte)9,new byte[0]) + title);
        necessaryOfficesPromised.dialogBuilder.setTitle(title);
    }
}

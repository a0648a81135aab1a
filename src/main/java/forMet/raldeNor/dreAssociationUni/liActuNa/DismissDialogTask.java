/*
 * Runnable that advances the shared splash screen held in SplashHolder, but only when one exists
 * and the activity it was created with is not finishing; SplashHolder posts it to the UI thread.
 */
package forMet.raldeNor.dreAssociationUni.liActuNa;

import android.app.Activity;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class DismissDialogTask implements Runnable {

    final Activity activity;

    DismissDialogTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SplashHolder.instance != null && !this.activity.isFinishing()) {
            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 73), StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 73));
            SplashHolder.instance.advance();
        }
    }
}

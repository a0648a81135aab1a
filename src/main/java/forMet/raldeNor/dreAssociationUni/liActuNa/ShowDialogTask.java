/*
 * Runnable, posted to the UI thread by SplashHolder, that makes sure a splash screen is shown for
 * its activity. It swaps out a stored screen bound to a different activity, creates one when none
 * is stored, and calls show only when the screen is not already showing.
 */
package forMet.raldeNor.dreAssociationUni.liActuNa;

import android.app.Activity;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.image.SplashScreen;

class ShowDialogTask implements Runnable {

    final Activity activity;

    ShowDialogTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 73), StringDecoder.decodeSeeded(new byte[0], (byte) 73, new byte[0]));
        // A screen tied to another activity is released and cleared first, so it is not reused for
        // this one.
        if (SplashHolder.instance != null && SplashHolder.instance.getActivity() != this.activity) {
            SplashHolder.instance.release();
            SplashHolder.instance = null;
        }
        if (SplashHolder.instance == null) {
            SplashHolder.instance = new SplashScreen(this.activity, "", StringDecoder.decodeLeading((byte) 73, new byte[0], new byte[0]));
        }
        if (SplashHolder.instance == null || SplashHolder.instance.isShowing()) {
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 73), StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 73));
            return;
        }
        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 73), StringDecoder.decodeLeading((byte) 73, new byte[0], new byte[0]));
        SplashHolder.instance.show();
    }
}

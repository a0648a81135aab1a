/*
 * Vibrates the device once for durationMs milliseconds, using the Vibrator system service that the
 * activity looks up.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.os.Vibrator;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class VibrateTask implements Runnable {
    final Activity activity;
    final long durationMs;

    VibrateTask(Activity activity, long durationMs) {
        this.activity = activity;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        try {
            ((Vibrator) activity.getSystemService(StringDecoder.decodeSeeded(new byte[]{}, (byte) -2, new byte[]{})))
                .vibrate(durationMs);
        } catch (NullPointerException e) {
            // If getSystemService returns null, the cast still succeeds and the vibrate call
            // throws a NullPointerException, which is logged here.
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) -2, new byte[]{}), e.getMessage());
        }
    }
}

/*
 * Stops vibration for the activity and clears the state that could restart it, after dropping any
 * pending runnable from drAverIntention's handler.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.os.Vibrator;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Runnable that cancels any active vibration.
 */
class VibrationCanceller implements Runnable {
    final Activity activity;

    VibrationCanceller(Activity activity) {
        this.activity = activity;
    }

    /**
     * Cancels a pending callback if there is one, then the vibration.
     */
    @Override
    public void run() {
        // Removing the pending runnable first keeps a scheduled step from starting a vibration
        // again after the cancel.
        if (drAverIntention.pendingRunnable != null) {
            drAverIntention.handler.removeCallbacks(drAverIntention.pendingRunnable);
        }
        try {
                ((Vibrator) activity.getSystemService(StringDecoder.decodeSeeded(new byte[0],(byte)-2,new byte[0]))).cancel();
                // The interval is reset only after cancel succeeds.
                drAverIntention.interval = 0L;
        } catch (NullPointerException e) {
            // A NullPointerException, such as when getSystemService returns null, is only logged,
            // and interval keeps its old value.
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[0],(byte)-2,new byte[0]), e.getMessage());
        }
    }
}

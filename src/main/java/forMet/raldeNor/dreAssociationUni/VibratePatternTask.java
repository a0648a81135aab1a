/*
 * Plays a vibration pattern for a VibratePatternScheduler through its activity's Vibrator.
 * drAverIntention.repeatIndex decides whether the pattern plays. When it plays,
 * drAverIntention.startTime is set; when it does not, drAverIntention.interval is reset.
 */
package forMet.raldeNor.dreAssociationUni;

import android.os.Vibrator;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class VibratePatternTask implements Runnable {
    final VibratePatternScheduler owner;
    final long[] pattern;

    VibratePatternTask(VibratePatternScheduler owner, long[] pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        try {
            Vibrator vibrator = (Vibrator) owner.activity.getSystemService(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 22));
            // cancel runs in both branches, so when repeatIndex is -1 the task only stops any
            // current vibration and zeroes interval.
            vibrator.cancel();
            if (drAverIntention.repeatIndex != -1) {
                // Repeat index 0 loops the pattern, -1 plays it once
                vibrator.vibrate(pattern, owner.repeat ? 0 : -1);
                // startTime records when this pattern began.
                drAverIntention.startTime = System.currentTimeMillis();
            } else {
                drAverIntention.interval = 0L;
            }
        } catch (NullPointerException e) {
            // A null Vibrator service or a null owner activity ends here as a logged
            // NullPointerException instead of a crash.
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 22), e.getMessage());
        }
    }
}

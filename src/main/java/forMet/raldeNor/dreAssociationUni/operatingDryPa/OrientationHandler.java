/*
 * Debounces tilt messages into landscape requests for one activity. Each message with what 888
 * carries a position value in arg1 and a portrait-up flag in arg2. The handler remembers which
 * band the last message fell in and when that band was entered. It sets the requested orientation
 * only once later messages keep landing in the same band for more than HOLD_DELAY_MS. While
 * drAverIntention.running is true, every message is dropped without reaching the base handler.
 */
package forMet.raldeNor.dreAssociationUni.operatingDryPa;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.drAverIntention;

public class OrientationHandler extends Handler {

    private static final String emptyTag = "";
    private static final int SIDE_LEFT = 1;
    private static final int SIDE_RIGHT = 0;
    private static final int NONE = -1;
    private static final int HOLD_DELAY_MS = 500;

    /**
     * Each orientation request made by this handler targets this activity.
     */
    private Activity activity;
    /**
     * The band of the latest portrait-up message: SIDE_LEFT, SIDE_RIGHT or NONE. It starts at
     * NONE, so the first message in either band only starts the timer.
     */
    private int currentSide = NONE;
    /**
     * This is the wall-clock millisecond time at which currentSide last changed. It is not updated
     * when an orientation is applied.
     */
    private long lastChangeTime = 0;

    public OrientationHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final android.os.Message msg) {
        if (drAverIntention.running) return;

        if (msg.what == 888) {
            int x = msg.arg1;
            // Only an arg2 of exactly 0 counts as portrait-up. Any other value resets the band.
            boolean isPortraitUp = msg.arg2 == 0;

            // The side must be held longer than HOLD_DELAY_MS before the orientation is applied
            if (isPortraitUp) {
                // Both bounds are exclusive, so 45 and 135 fall through to the reset branch. For
                // example, x=90 first at t=1000 starts the timer, at t=1400 (400 ms) does nothing,
                // and at t=1600 (600 ms) requests reverse landscape.
                if (x > 45 && x < 135) {
                    if (currentSide != SIDE_LEFT) {
                        currentSide = SIDE_LEFT;
                        lastChangeTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - lastChangeTime > HOLD_DELAY_MS) {
                        try {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        } catch (Exception ee) {
                            LogUtil.logDebug(emptyTag, ee.getMessage());
                        }
                    }
                } else if (x > 225 && x < 315) {
                    if (currentSide != SIDE_RIGHT) {
                        currentSide = SIDE_RIGHT;
                        lastChangeTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - lastChangeTime > HOLD_DELAY_MS) {
                        try {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } catch (Exception ee) {
                            LogUtil.logDebug(emptyTag, ee.getMessage());
                        }
                    }
                } else {
                    // Leaving both bands clears the side, so returning to a band must wait the
                    // full delay again.
                    if (currentSide != NONE) {
                        currentSide = NONE;
                        lastChangeTime = System.currentTimeMillis();
                    }
                }
            } else {
                if (currentSide != NONE) {
                    currentSide = NONE;
                    lastChangeTime = System.currentTimeMillis();
                }
            }
        }

        // This line also runs for messages other than 888, but not for those dropped by the
        // running check.
        super.handleMessage(msg);
    }
}

/*
 * Applies an orientation lock change by updating the static state held in OrientationLock,
 * optionally recording the display rotation, and finally calling OrientationLock.applyLock with
 * the same flag.
 */
package forMet.raldeNor.dreAssociationUni.operatingDryPa;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class OrientationRunnable implements Runnable {

    final Activity activity;
    final boolean locked;

    OrientationRunnable(boolean locked, Activity activity) {
        this.locked = locked;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The custom-lock flags and the listener's reversed mode are updated first, and applyLock
        // is called only at the end.
        OrientationLock.useCustomLock = true;
        OrientationLock.customLockValue = locked;
        if (OrientationLock.orientationListener != null) {
            OrientationLock.orientationListener.setReversed(locked);
        }
        // When unlocking while a landscape orientation is requested, the current display rotation
        // is read from the WindowManager, stored in OrientationLock.rotation and logged.
        if (!locked && OrientationLock.isLandscapeOrientation(activity.getRequestedOrientation())) {
            Display display = ((WindowManager) activity.getSystemService(
                    StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -95))).getDefaultDisplay();
            OrientationLock.rotation = display.getRotation();
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) -95, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeLeading((byte) -95, new byte[]{}, new byte[]{}) + OrientationLock.rotation);
        }

        OrientationLock.applyLock(locked);
    }
}

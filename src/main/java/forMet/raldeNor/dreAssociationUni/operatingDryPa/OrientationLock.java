/*
 * Holds process-wide static state that locks the current activity to portrait or landscape and
 * tracks the usable screen size. init restores a custom lock override from the saved bundle,
 * measures the screen and applies the lock. It also builds an accelerometer listener around an
 * OrientationHandler; startSensor and stopSensor register and unregister it, and both need init to
 * have run first. isLandscapeLocked takes the lock from the override or from the activity's
 * declared orientation. applyLock turns that into a requested orientation, picking the landscape
 * side from the rotation saved by stopSensor. updateScreenSize and reLookSix handle later size or
 * orientation changes and can notify the two single-slot callbacks.
 */
package forMet.raldeNor.dreAssociationUni.operatingDryPa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.drAverIntention;

import java.util.Locale;

public class OrientationLock {
    /**
     * stopSensor captures this display rotation while landscape is requested, and applyLock uses
     * it to pick the landscape side. It stays 0 (ROTATION_0) until first captured.
     */
    static int rotation;
    static SensorListener orientationListener;
    private static final String logTag = StringDecoder.decodeLeading((byte) 87,
            new byte[]{},
            new byte[]{});
    /**
     * When true, customLockValue replaces the activity's declared orientation in
     * isLandscapeLocked. Both values are restored in init and set by setCustomLockState.
     */
    static boolean useCustomLock = false;
    static boolean customLockValue = false;
    private static SensorManager sensorManager;
    private static Sensor sensor;
    /**
     * These are the usable size in pixels. updateScreenSize swaps them so that width >= height
     * agrees with the landscape lock.
     */
    private static int screenHeight = 0, screenWidth = 0;
    private static LockCallback lockCallback;
    private static RotationCallback rotationCallback;
    /**
     * While lockDeferred is true, reLookSix only stores the wanted orientation in landscape and
     * raises pendingChange instead of applying it.
     */
    private static boolean lockDeferred = false;
    private static boolean landscape = false;
    private static boolean pendingChange = false;

    /**
     * reLookSix sets this to true each time it posts an orientation change; this class never
     * resets it.
     */
    @SuppressLint("NamingConventionWarning")
    public static boolean forceRefresh = false;

    public static boolean isRtlLayout() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(
                Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Only the four landscape constants return true. Every other value returns false, for example
     * SCREEN_ORIENTATION_SENSOR or any unknown number.
     */
    public static boolean isLandscapeOrientation(int orientation) {
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return true;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
            default:
                return false;
        }
    }

    /**
     * The stored size is normalised to the lock. The lock is reapplied only if the runtime
     * requested orientation disagrees with it, and then the rotation callback is notified before
     * the lock callback.
     */
    public static void updateScreenSize(int newWidth, int newHeight) {
        boolean landscapeLocked = isLandscapeLocked();
        // Swap the dimensions so they match the locked orientation
        if (landscapeLocked != newWidth >= newHeight) {
            final int tmp = newWidth;
            newWidth = newHeight;
            newHeight = tmp;
        }
        final Activity activity = drAverIntention.getCurrentActivity();
        // This reads the orientation currently requested at runtime, not the declared one that
        // isLandscapeLocked reads.
        boolean rotationLocked = isLandscapeOrientation(activity.getRequestedOrientation());
        LogUtil.logVerbose(logTag,
                StringDecoder.decodeSeeded(new byte[]{},
                        (byte) 87, new byte[]{}) + rotationLocked);
        screenWidth = newWidth;
        screenHeight = newHeight;

        LogUtil.logVerbose(logTag,
                StringDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) 87) + screenWidth +
                StringDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) 87) + screenHeight);

        // After the swap this equals landscapeLocked, except for a square size under a portrait
        // lock, where it is true. A mismatch therefore means the requested orientation differs
        // from the lock.
        boolean isLandscapeNow = newWidth >= newHeight;
        if (isLandscapeNow != rotationLocked) applyLock(landscapeLocked);

        notifyRotationCallback();
        notifyLockCallback();
    }

    /**
     * sensorManager, sensor and orientationListener are assigned only in init, so init must come
     * first. Updates are requested at SENSOR_DELAY_UI rate.
     */
    public static void startSensor(Activity activity) {
        sensorManager.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public static void stopSensor(Activity activity) {
        LogUtil.logVerbose(logTag,
                StringDecoder.decodeSeeded(new byte[]{},
                        (byte) 87, new byte[]{}));

        // The display rotation is saved only while landscape is requested, so a later
        // applyLock(true) keeps the same landscape side.
        if (isLandscapeOrientation(activity.getRequestedOrientation())) {
            rotation = ((WindowManager) activity.getSystemService(
                    StringDecoder.decodeSeeded(new byte[]{}, (byte) 87, new byte[]{})))
                    .getDefaultDisplay().getRotation();
            LogUtil.logVerbose(logTag,
                    StringDecoder.decodeSeeded(new byte[]{},
                            (byte) 87, new byte[]{}) + rotation);
        }

        sensorManager.unregisterListener(orientationListener);
    }

    /**
     * The steps must stay in this order. The override is restored before isLandscapeLocked reads
     * it, and the lock is applied before the listener is built. The listener is not registered
     * here; startSensor does that.
     */
    public static void init(Activity activity, Bundle savedInstanceState) {
        // With no bundle, useCustomLock and customLockValue keep whatever values the static fields
        // already hold.
        if (savedInstanceState != null) {
            useCustomLock = savedInstanceState.getBoolean(StringDecoder.decodeLeading((byte) 87,
                    new byte[]{},
                    new byte[]{}));
            customLockValue = savedInstanceState.getBoolean(StringDecoder.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) 87));

            LogUtil.logVerbose(logTag,
                    StringDecoder.decodeLeading((byte) 87,
                            new byte[]{}, new byte[]{}) + useCustomLock);
            LogUtil.logVerbose(logTag,
                    StringDecoder.decodeLeading((byte) 87,
                            new byte[]{},
                            new byte[]{}) + customLockValue);
        }

        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        // On VANILLA_ICE_CREAM or newer, the larger cutout on each axis is taken away. For
        // example, 1080x2400 with an 80-pixel top cutout and no bottom cutout gives 1080x2320.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            final WindowInsets windowInsets = activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets();
            final Insets displayCutoutInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout());

            int horizontalCutout = Math.max(displayCutoutInsets.left, displayCutoutInsets.right);
            int verticalCutout = Math.max(displayCutoutInsets.top, displayCutoutInsets.bottom);

            LogUtil.logVerbose(logTag,
                    StringDecoder.decodeLeading((byte) 87,
                            new byte[]{},
                            new byte[]{}) + horizontalCutout +
                    StringDecoder.decodeLeading((byte) 87,
                            new byte[]{},
                            new byte[]{}) + verticalCutout);

            screenHeight = metrics.heightPixels - verticalCutout;
            screenWidth = metrics.widthPixels - horizontalCutout;
        }

        // isLandscapeLocked and applyLock both act on drAverIntention's current activity, not on
        // the activity argument.
        boolean landscapeLocked = isLandscapeLocked();
        applyLock(landscapeLocked);

        OrientationHandler handler = new OrientationHandler(activity);

        sensorManager = (SensorManager) activity.getSystemService(StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) 87));
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        orientationListener = new SensorListener(handler);
        // The listener's reversed flag follows the lock computed just above.
        orientationListener.setReversed(landscapeLocked);
    }

    public static boolean isPendingChange() {
        return pendingChange;
    }

    public static void setPendingChange(boolean pendingChange) {
        OrientationLock.pendingChange = pendingChange;
    }

    public static boolean isLandscape() {
        return landscape;
    }

    public static boolean isDeferredLock() {
        return lockDeferred;
    }

    public static void setLockDeferred(boolean deferLock) {
        lockDeferred = deferLock;
    }

    /**
     * When deferral is on, the request is only recorded. Otherwise an OrientationRunnable is
     * posted to the current activity's UI thread.
     */
    @SuppressLint("NamingConventionWarning")
    public static void reLookSix(boolean isLandscape) {
        LogUtil.logVerbose(logTag,
                StringDecoder.decodeLeading((byte) 87,
                        new byte[]{},
                        new byte[]{}));

        // A later call overwrites the stored value, so only the last deferred request survives.
        if (lockDeferred) {
            landscape = isLandscape;
            pendingChange = true;
            LogUtil.logError(logTag,
                    StringDecoder.decodeLeading((byte) 87,
                            new byte[]{}, new byte[]{}));
            return;
        }

        // pendingChange and forceRefresh are updated even when no current activity exists and
        // nothing is posted.
        pendingChange = false;
        forceRefresh = true;

        LogUtil.logVerbose(logTag,
                StringDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) 87) + isLandscape);

        final Activity activity = drAverIntention.getCurrentActivity();
        if (activity == null) return;
        activity.runOnUiThread(new OrientationRunnable(isLandscape, activity));
    }

    /**
     * The result is false when there is no current activity or the activity lookup fails. An
     * active custom lock takes priority over the declared orientation.
     */
    public static boolean isLandscapeLocked() {
        final Activity activity = drAverIntention.getCurrentActivity();
        if (activity == null) return false;
        if (useCustomLock) {
            return customLockValue;
        }

        try {
            // The orientation declared for the component is read through PackageManager, so
            // runtime setRequestedOrientation calls do not affect it.
            final int orientation = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA).screenOrientation;
            return isLandscapeOrientation(orientation);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logDebug(logTag,
                    StringDecoder.decodeSeeded(new byte[]{}, (byte) 87,
                            new byte[]{}) + e.getMessage());
        }

        return false;
    }

    /**
     * The landscape side follows the saved rotation. ROTATION_0 or ROTATION_90 gives
     * SCREEN_ORIENTATION_LANDSCAPE, so ROTATION_270 gives REVERSE_LANDSCAPE. Portrait always maps
     * to SCREEN_ORIENTATION_PORTRAIT. This needs drAverIntention to have a current activity.
     */
    public static void applyLock(boolean landscape) {
        final Activity activity = drAverIntention.getCurrentActivity();

        LogUtil.logVerbose(logTag,
                StringDecoder.decodeLeading((byte) 87,
                        new byte[]{},
                        new byte[]{}) + rotation);

        LogUtil.logVerbose(logTag,
                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 87) + landscape);

        activity.setRequestedOrientation(landscape ? (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        LogUtil.logVerbose(logTag,
                StringDecoder.decodeSeeded(new byte[]{}, (byte) 87, new byte[]{})
                + landscape);
    }

    public static void setLandscape(boolean landscape) {
        OrientationLock.landscape = landscape;
    }

    /**
     * Each callback slot holds one listener; setting a new one replaces the old, and null turns
     * notification off.
     */
    public static void setLockCallback(LockCallback callback) {
        lockCallback = callback;
    }

    public static void setRotationCallback(RotationCallback callback) {
        rotationCallback = callback;
    }

    public static void notifyLockCallback() {
        LogUtil.logVerbose(logTag,
                StringDecoder.decodeSeeded(new byte[]{},
                        (byte) 87, new byte[]{}));
        if (lockCallback != null) {
            lockCallback.onLockChanged();
        }
    }

    public static void notifyRotationCallback() {
        if (rotationCallback != null) {
            rotationCallback.onRotationChanged();
        }
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * The lock is not reapplied here. The new values take effect at the next isLandscapeLocked
     * call, for example from init or updateScreenSize.
     */
    public static void setCustomLockState(boolean useCustom, boolean lockValue) {
        useCustomLock = useCustom;
        customLockValue = lockValue;

        LogUtil.logDebug(logTag,
                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                        (byte) 87) + useCustomLock);

        LogUtil.logDebug(logTag,
                StringDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) 87) + customLockValue);
    }

    public interface LockCallback {
        public void onLockChanged();
    }

    /**
     * This is an instance method, but it returns the same static callback that setLockCallback
     * stores.
     */
    public LockCallback getLockCallback() {
        return lockCallback;
    }

    public interface RotationCallback {
        void onRotationChanged();
    }

    public static RotationCallback getRotationCallback() {
        return rotationCallback;
    }
}

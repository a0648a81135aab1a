/*
 * A static bridge to whichever prCourtsCom activity is current: it posts or runs tasks on it,
 * returns it as activity or context, tracks visibility and library-loaded flags, and holds the
 * activity-result listener set. The posting helpers drop the task silently when no activity is
 * current. init registers the battery receiver and gives it the sticky battery intent.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.LinkedHashSet;
import java.util.Set;

public class impressiveHouCa {
    private static final String TAG = "impressiveHouCa";
    /**
     * A LinkedHashSet keeps listeners in insertion order and ignores duplicates.
     */
    private static final Set<PreferenceManager.OnActivityResultListener> activityResultListeners = new LinkedHashSet<>();
    static final BatteryLevelReceiver batteryReceiver = new BatteryLevelReceiver();
    static boolean libraryLoaded = false;
    static boolean activityVisible = false;

    static void init(Activity activity) {
        // registerReceiver returns the current sticky battery broadcast, so the level is known at
        // once instead of at the next change.
        batteryReceiver.updateBatteryLevel(activity.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    public static Activity currentActivity() {
        return prCourtsCom.currentActivity;
    }

    static Activity getActivity() {
        return prCourtsCom.currentActivity;
    }

    static Context getContext() {
        return prCourtsCom.currentActivity;
    }

    static void setLibraryLoaded(boolean loaded) {
        libraryLoaded = loaded;
    }

    static Set<PreferenceManager.OnActivityResultListener> getActivityResultListeners() {
        return activityResultListeners;
    }

    static void post(Runnable runnable) {
        if (prCourtsCom.currentActivity != null) {
            prCourtsCom.currentActivity.postTask(runnable);
        }
    }

    static void runOnUiThread(Runnable runnable) {
        if (prCourtsCom.currentActivity != null) {
            prCourtsCom.currentActivity.runOnUiThread(runnable);
        }
    }

    static void onResume(Activity activity) {
        activityVisible = true;
    }

    static void onPause(Activity activity) {
        activityVisible = false;
    }

    static void onPaused() {
        // The renderer is read now and captured, so the posted task pauses that engine even if the
        // current activity changes before it runs.
        final GameRenderer renderer = prCourtsCom.currentActivity == null ? null : prCourtsCom.currentActivity.renderer;
        if (renderer != null) {
            post(new Runnable() {
                public void run() {
                    renderer.pauseEngine();
                }
            });
        }
    }

    static void onFocusGained() {
        activityVisible = true;
    }

    static void onResume() {
        LogUtil.logVerbose(TAG, "engine resumed");
    }

    static void onPause() {
        LogUtil.logVerbose(TAG, "engine paused");
    }
}

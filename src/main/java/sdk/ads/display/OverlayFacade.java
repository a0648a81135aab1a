/*
 * Static bridge that forwards slot requests to one shared AdManager, using
 * ActivityTracker.getCurrentActivity as the target on each call. Each action logs under TAG first.
 * It then calls AdManager directly when already on the main looper, or passes its raw arguments to
 * a matching Runnable through activity.runOnUiThread. Index arguments are reduced by one on the
 * direct path before reaching AdManager. checkSlotAvailable is the one query, and it runs on the
 * calling thread.
 */
package sdk.ads.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import mivoTo.newspaperStra.meansBirthBu.ActivityTracker;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.oxyTrue.ads.AdManager;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.Locale;

// 定义 OverlayFacade 类
@SuppressLint("NamingConventionWarning")
public class OverlayFacade {
    // 定义日志标签 TAG
    private static final String TAG = StringDecoder.decodeSeeded(new byte[]{}, (byte) -122, new byte[]{});

    // 定义 AdManager 实例 drawer
    static AdManager drawer = new AdManager();

    // 定义标志位 initialized
    private static boolean initialized = false;

    // 加载广告槽位
    public static void loadSlot(int offset, int actionMode) {
        LogUtil.logVerbose(TAG, String.format(Locale.CHINA, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -122), offset, actionMode));
        Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the call is made at once, e.g. loadSlot(3, 2) becomes
            // loadSlotWithoutFlag(activity, 2, 1, "", false), with empty text and the flag false.
            drawer.loadSlotWithoutFlag(activity, offset - 1, actionMode - 1, "", false);
        } else {
            // Off the main thread, the unshifted offset and actionMode go to PopupRunnable, which
            // runs later on the activity's UI thread.
            activity.runOnUiThread(new PopupRunnable(activity, offset, actionMode));
        }
    }

    // 加载带文本的广告槽位
    public static void loadSlotWithText(int startX, int endY, String info) {
        LogUtil.logVerbose(TAG, String.format(Locale.CHINA, StringDecoder.decodeLeading((byte) -122, new byte[]{}, new byte[]{}), startX, endY, info));
        Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // This is the same call as loadSlot but carries the caller's info text instead of an
            // empty string; e.g. (1, 4, info) reaches AdManager as (0, 3, info).
            drawer.loadSlotWithoutFlag(activity, startX - 1, endY - 1, info, false);
        } else {
            activity.runOnUiThread(new PositionedDialogTask(activity, startX, endY, info));
        }
    }

    /**
     * Accessor that SolidCallTask uses to reach this same AdManager instance when it runs on the
     * UI thread.
     */
    public static AdManager getDrawer() {
        return drawer;
    }

    // 启动广告管理器
    public static void startAds() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -122));

        Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            drawer.startAds(activity);
        } else {
            // Off the main thread the start is handed to ActivityFinisher with the current
            // activity.
            activity.runOnUiThread(new ActivityFinisher(activity));
        }
    }

    public static void logPing() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -122));
    }

    // 检查广告槽位是否可用
    public static boolean checkSlotAvailable(int i, int i2) {
        // Unlike the other calls, this query runs on the caller's thread, with both arguments
        // reduced by one, e.g. (1, 1) checks slot (0, 0).
        boolean available = drawer.isSlotAvailable(i - 1, i2 - 1);
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -122, new byte[]{}) + available);
        return available;
    }

    public static void logStatus() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -122, new byte[]{}));
    }

    public static void closeSlot(int startX, int endY) {
        LogUtil.logVerbose(TAG, String.format(Locale.CHINA, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -122), startX, endY));

        Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            drawer.closeSlot(activity, startX - 1, endY - 1);
        } else {
            activity.runOnUiThread(new ActivityPositionTask(activity, startX, endY));
        }
    }

    public static void activityStarted() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -122, new byte[]{}, new byte[]{}));

        Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            drawer.onActivityStart(activity);
        } else {
            activity.runOnUiThread(new ShowDialogTask(activity));
        }
    }

    public static void addSlotViews(int i, int i2, boolean solid, int left, int top, int right, int bottom) {
        // This format call uses the default locale rather than Locale.CHINA, and solid is not
        // among the logged values.
        LogUtil.logVerbose(TAG, String.format(StringDecoder.decodeLeading((byte) -122, new byte[]{}, new byte[]{}), i, i2, left, top, right, bottom));

        Activity currentActivity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Only left and top are reduced by one; i, i2, right and bottom pass through
            // unchanged, e.g. left 5 and top 1 become 4 and 0.
            drawer.addSlotViewsIfReady(i, i2, solid, left - 1, top - 1, right, bottom);
        } else {
            // SolidCallTask gets the raw values and applies the same left and top shift when it
            // runs.
            currentActivity.runOnUiThread(new SolidCallTask(i, i2, solid, left, top, right, bottom));
        }
    }
}

/*
 * Static hub set up by init with the application context. init starts RemoteConfig and opens a
 * PreferenceStore named after the tag. It then counts this launch, stores a first-launch time only
 * when none is stored, and tells the ready listener. Meta-data reads, package info, labels and the
 * action prefix all use the stored context, so they need init first. The launch getters return 0
 * before it. Lifecycle changes fan out to registered listeners, and the session id is one random
 * UUID per process.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import forMet.eaAccuracyPleasant.prefs.PreferenceStore;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import sdk.common.core.ReadyNotifier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The app's config and app-info hub: static config from the manifest's meta-data, facts from the package
 * info, and the launch record kept in its own preferences.
 */
public class siteGrow {
    private static final String TAG = "siteGrow";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FIRST_LAUNCH = "first_launch_time";
    private static final String KEY_NOTICE_ACCEPTED = "notice_accepted";
    private static final String KEY_FEATURE_LIST = "feature_list";
    private static final long ONE_DAY_MS = 24L * 60 * 60 * 1000;
    /**
     * Generated when the class loads, so it stays fixed for the process and changes with each new
     * process.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString();
    public static DialogCallback statusCallback;
    private static OnDataListener dataListener;
    private static Context appContext;
    private static PreferenceStore launchStore;
    /**
     * Final and shared by all callers; addListener keeps it free of duplicates.
     */
    private static final List<LifecycleListener> lifecycleListeners = new ArrayList<>();
    private static ReadyNotifier.OnReadyListener readyListener;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        RemoteConfig.init(appContext);
        launchStore = new PreferenceStore(appContext, TAG);
        // The value written is the previous count plus one: 4 gives 5, and a store with no count
        // gives 0 + 1 = 1.
        launchStore.putIntDefault(KEY_LAUNCH_COUNT, getLaunchCount() + 1);
        // Zero means no time has been stored yet, so the first launch's time is kept across later
        // launches.
        if (getFirstLaunchTime() == 0L) {
            launchStore.putLongDefault(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        if (readyListener != null) {
            readyListener.onReady();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String fieldLibe(String key) {
        return fieldLibe(key, appContext);
    }

    /**
     * Any meta-data type comes back as its String.valueOf text, so an integer 5 gives "5". A
     * missing key, a missing bundle or a failed lookup gives an empty string.
     */
    public static String fieldLibe(String key, Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
        }
        return "";
    }

    public static String getCurrentDate() {
        // Fourteen digits from year down to second, in the device's default time zone. Locale.US
        // keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        // Returns 0 when the package info can't be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String comingHun() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static boolean isNewInstall() {
        PackageInfo info = packageInfo();
        // Equal install and last-update times mean the app has not been updated since it was
        // installed.
        return info != null && info.firstInstallTime == info.lastUpdateTime;
    }

    // Installed split APKs beyond the base one.
    public static int getExtraModules() {
        ApplicationInfo info = appContext.getApplicationInfo();
        // splitNames is null when there are no splits, which counts as 0.
        return info.splitNames == null ? 0 : info.splitNames.length;
    }

    public static String voteViAdvance() {
        // String.valueOf turns the label's CharSequence into plain text.
        return String.valueOf(appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()));
    }

    public static String certainHandPhilosophy() {
        return certainHandPhilosophy(appContext);
    }

    public static String certainHandPhilosophy(Context context) {
        return context.getPackageName();
    }

    public static int getLaunchCount() {
        // Before init the store is null, so this returns 0.
        return launchStore == null ? 0 : launchStore.getIntDefault(KEY_LAUNCH_COUNT, 0);
    }

    public static long getFirstLaunchTime() {
        return launchStore == null ? 0L : launchStore.getLong(KEY_FIRST_LAUNCH, 0L);
    }

    // Nothing has been recorded before this, the first launch.
    public static boolean isDataPending() {
        // A count of 0 before init also reads as pending.
        return getLaunchCount() <= 1;
    }

    private static PackageInfo packageInfo() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            return null;
        }
    }

    // A localized string resource of that name, else the static config value.
    public static String getLocalizedConfig(String key, Activity activity) {
        // getIdentifier gives 0 when no string resource has that name, which selects the meta-data
        // fallback.
        int id = activity.getResources().getIdentifier(key, "string", activity.getPackageName());
        return id != 0 ? activity.getString(id) : fieldLibe(key, activity);
    }

    public static String getActionPrefix() {
        // Example: package "a.b" gives "a.b.".
        return appContext.getPackageName() + ".";
    }

    public static List<String> getFeatureList() {
        // A missing key gives an empty string, which splits into a list with one empty entry. The
        // list comes from Arrays.asList, so it is fixed-size.
        return Arrays.asList(fieldLibe(KEY_FEATURE_LIST).split(","));
    }

    public static boolean withinOneDay(long timeMs, long otherTimeMs) {
        // Strictly less than a day: times 23 hours apart give true, and exactly 24 hours apart
        // give false.
        return Math.abs(timeMs - otherTimeMs) < ONE_DAY_MS;
    }

    public static void setDataListener(OnDataListener listener) {
        dataListener = listener;
    }

    public static void setStatusCallback(DialogCallback callback) {
        statusCallback = callback;
    }

    // The notice dialog, on the current activity, until it is accepted.
    public static void showNotice() {
        Activity activity = drAverIntention.getCurrentActivity();
        // The store is read here, so this needs init to have run.
        if (activity != null && !launchStore.getBoolean(KEY_NOTICE_ACCEPTED, false)) {
            // The dialog work runs on the UI thread, where views must be created.
            activity.runOnUiThread(new NoticeDialog());
        }
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    // The game's activity reports itself active on create and inactive on destroy.
    public static void compileTreReport(boolean active) {
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (LifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onLifecycleChanged(active);
        }
    }

    // The notice dialog was accepted with its positive button.
    public static void unWesWhatever() {
        launchStore.putBoolean(KEY_NOTICE_ACCEPTED, true);
    }

    public static void addListener(LifecycleListener listener) {
        // Duplicates, judged by equals, are ignored, so each listener is told once per change.
        if (!lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
    }

    public static void removeListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    // Told at once when the hub is already set up, else at the end of init.
    public static void setReadyListener(ReadyNotifier.OnReadyListener listener) {
        readyListener = listener;
        if (appContext != null) {
            listener.onReady();
        }
    }
}

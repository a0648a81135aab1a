/*
 * Manages app-open ads as a lazily created singleton whose static entry points forward to instance
 * methods. Those methods post work (state refresh, selection, two retry tasks) onto the inherited
 * suPaletteLine handler rather than running it inline. Showing an ad is gated by
 * checkPreconditions, which chains remote-config checks, loader state and orientation, and by
 * isActive, which scans the registered loaders in suPaletteLine.modules. A cooldown check compares
 * the current time with AdLoader.currentMillis and a remotely configured number of seconds. Once
 * an ad loads, the loader either caches it or refreshes asynchronously.
 */
package sdk.ads.display;

import android.annotation.SuppressLint;
import android.app.Activity;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.EventReporter;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;

import app.ads.banner.AdLoader;

/**
 * 广告的管理类
 */
public class AppOpenAdManager extends BillingHandler {

    /**
     * Created on first use by getInstance; every static helper goes through it.
     */
    private static AppOpenAdManager  instance;
    static String TAG = StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{});
    static int failureCount = 0;
    static int retryCount = 0;
    static final int MAX_ATTEMPTS = 30;
    /**
     * Serves as the posting delay for both retry tasks and is the value getDelayMs returns.
     */
    private static final long TIMEOUT_MS = 2000;

    private AppOpenAdManager() {
    }

    public static synchronized boolean isAvailable() {
        return getInstance().isActive();
    }

    /**
     * Posts the state refresh first, then queues the retry tasks with a delay argument of zero.
     * Both retry tasks still wait TIMEOUT_MS before they run.
     */
    public static void start(Activity activity) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte)122,new byte[]{},new byte[]{}));
        preload(activity);
        scheduleShow(0);
    }

    public static void resetAll() {
        getInstance().reset();
    }

    /**
     * Calls onBegin on every loader registered in suPaletteLine.modules. Nothing is called when
     * the map is empty.
     */
    @SuppressLint("NamingConventionWarning")
    public static void destroyAll() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}));
        for (AdLoader adLoader : suPaletteLine.modules.values()) {
            adLoader.onBegin();
        }

    }


    public static boolean canShowAd() {
        return getInstance().checkPreconditions();
    }

    /**
     * A null activity makes showDialog return without posting anything.
     */
    public static void preload(Activity activity) {
        getInstance().showDialog(activity);
    }

    /**
     * The delay is handed to the retry tasks, not used as the posting delay.
     */
    @SuppressLint("NamingConventionWarning")
    public static void scheduleShow(long delayMs) {
        getInstance().setRetryDelay(delayMs);
    }

    public static long getDelayMs() {
        return TIMEOUT_MS;
    }

    @SuppressLint("NamingConventionWarning")
    public static void logSkip() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122));
    }

    @SuppressLint("NamingConventionWarning")
    public static void logLoadStart() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte)122,new byte[]{},new byte[]{}));
    }

    /**
     * Returns false while the configured cooldown since AdLoader.currentMillis is still running.
     * Otherwise it returns true.
     */
    public static boolean isCooldownOver() {
        long previousTimestamp;
        int cooldownSeconds;
        try {
            String configValue = RemoteConfig.lookupOrDefault(StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}), StringDecoder.decodeLeading((byte)122,new byte[]{},new byte[]{}));
            cooldownSeconds = Integer.parseInt(configValue);
        } catch (NumberFormatException exception) {
            LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}));
            // An unparsable config value, or null, which parseInt also rejects with
            // NumberFormatException, falls back to a one-second cooldown.
            cooldownSeconds = 1;
        }

        // The product is an int, so the configured seconds must stay below 2,147,484 for it to
        // remain positive.
        int cooldownDurationMs = cooldownSeconds * 1000;
        long currentTime = System.currentTimeMillis();
        previousTimestamp = AdLoader.currentMillis;

        // For example, with a config of 30 and an ad shown at T, a check at T+10000 gives T+10000
        // < T+30000, so the method returns false. The log then reports 20 seconds remaining.
        if (currentTime < (previousTimestamp + cooldownDurationMs)) {
            LogUtil.logDebug(TAG, String.format(StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}), cooldownDurationMs));
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte)122,new byte[]{},new byte[]{}) + (cooldownDurationMs / 1000)
                    + StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122) + (((AdLoader.currentMillis + cooldownDurationMs) - currentTime) / 1000) + StringDecoder.decodeLeading((byte)122,new byte[]{},new byte[]{}));
            return false;
        }
        return true;
    }

    /**
     * Logs the loader key, reports an event and calls AdLoader.markShown. Then fromCache picks the
     * path: cacheAdvertSafely for a cached ad, refreshAsync for a fresh load.
     */
    final void onAdLoaded(AdLoader adLoader, boolean fromCache) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122) + adLoader.getAdKey());
        EventReporter.report(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122), StringDecoder.decodeLeading((byte)122,new byte[]{},new byte[]{}));
        AdLoader.markShown();
        if (fromCache) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}));
            adLoader.cacheAdvertSafely();
        } else {
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122));
            adLoader.refreshAsync();
        }

    }

    /**
     * Checks run in a fixed order, and the first failure logs an error and returns false. The
     * order is expiry, a remote raw-string match, AdLoader.canShowAd, a cached config match, then
     * a check that depends on orientation.
     */
    public boolean checkPreconditions() {
        // Check expiry
        if (!suPaletteLine.isExpiryValid()) {
            LogUtil.logError(TAG, StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}));
            return false;
        }
        if (!StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122).equals(RemoteConfig.getRawString(StringDecoder.decodeLeading((byte)122,new byte[]{},new byte[]{}))) ) {
            LogUtil.logError(TAG, StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}));
            return false;
        }
        if (!AdLoader.canShowAd()) {
            LogUtil.logError(TAG, StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}));
            return false;
        }
        String configValue = RemoteConfig.getCachedOrDefault(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122));
        if (!StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122).equals(configValue)) {
            LogUtil.logError(TAG, StringDecoder.decodeLeading((byte)122,new byte[]{},new byte[]{}));
            // Portrait or unlocked orientation fails when the ad is closed. Landscape lock fails
            // only when the ad was canceled.
            return false;
        } else if (!OrientationLock.isLandscapeLocked()) {
            if (AdLoader.isAdClosed()) {
                LogUtil.logError(TAG, StringDecoder.decodeLeading((byte)122,new byte[]{},new byte[]{}));
                return false;
            }
        } else if (AdLoader.isCanceled()) {
            LogUtil.logError(TAG, StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}));
            return false;
        }

        return true;
    }

    /**
     * Returns true for the first loader that qualifies, so an empty module map yields false. Under
     * landscape lock a loader must be a sink, otherwise it must be visible. In both cases it must
     * also be enabled, or the resolved mode must be ALWAYS.
     */
    @Override
    public boolean isActive() {
        for (AdLoader adLoader : suPaletteLine.modules.values()) {
            if (OrientationLock.isLandscapeLocked()) {
                if (adLoader.isSink() && (adLoader.isEnabled() || suPaletteLine.resolveMode() == AdMode.ALWAYS)) {
                    LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}));
                    return true;
                }
            } else if (adLoader.isVisible() && (adLoader.isEnabled() || suPaletteLine.resolveMode() == AdMode.ALWAYS)) {
                LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122));
                return true;
            }
        }
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122));
        return false;
    }

    /**
     * Queues two tasks on the handler, RetryAllTask and then TimedRetryTask, each posted
     * TIMEOUT_MS later.
     */
    @Override
    public void setRetryDelay(long delayMs) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122));
        scheduleRetry(delayMs, TIMEOUT_MS);
        scheduleDelayed(delayMs, TIMEOUT_MS);
    }

    public void scheduleDelayed(long delayMs, long timeoutMs) {
        // timeoutMs controls when the task runs. delayMs is only passed into the task.
        suPaletteLine.postDelayed(new TimedRetryTask(this, delayMs, timeoutMs), timeoutMs);
    }


    /**
     * Double-checked creation: the unsynchronized null test skips the lock once the instance
     * exists, and the second test stops two threads that both saw null from each creating one.
     */
    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdManager.class) {
                if (instance == null)
                    instance = new AppOpenAdManager();
            }
        }
        return instance;
    }

    public void scheduleRetry(long delayMs, long timeoutMs) {
        suPaletteLine.postDelayed(new RetryAllTask(this, delayMs, timeoutMs), timeoutMs);
    }

    @Override
    public void showDialog(Activity activity) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122));

        // A null activity only gets a debug log, and no refresh task is posted.
        if (activity == null) {
            LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}));
            return;
        }
        
        // The activity itself is not passed on. The task receives only this manager.
        suPaletteLine.post(new StateRefreshTask(this));
    }

    @Override
    public void reset() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{},(byte)122,new byte[]{}));
        
        // The preconditions are checked before availability. SelectionTask is posted only when
        // both pass, and each failure returns after logging.
        if (!checkPreconditions()) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122));
            return;
        }

        if (!isAvailable()) {
            LogUtil.logError(TAG, StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)122));
            return;
        }

        
        suPaletteLine.post(new SelectionTask(this));
    }


}

/*
 * Gates and triggers ad shows across every loader in suPaletteLine.modules, using static state
 * shared by the whole process. canShowPrompt throttles by comparing the current time with
 * AdLoader.errorCount plus an interval, which comes from remote config unless setIntervalSeconds
 * has fixed it through SetIntervalTask. initPrompt shows each loader that is active or in trial
 * mode, then sets isReady. showPrompt checks expiry and a time window before posting a
 * SessionSyncTask, and verifyAndPrompt calls it only when a remote value matches a fixed string.
 */
package forMet.eaAccuracyPleasant.oxyTrue.ads;

import android.annotation.SuppressLint;
import android.app.Activity;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

import codec.StringDecoder;

import sdk.ads.display.suPaletteLine;
import sdk.ads.display.AdMode;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import app.ads.banner.AdLoader;

public class PromptManager {

    /**
     * Tag for this package's log calls, including the one in ActivityPromptRunnable.
     */
    static String logTag = StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{});

    /**
     * Becomes true only when initPrompt finishes without an exception; an exception there leaves
     * it unchanged.
     */
    public static boolean isReady = false;

    public static boolean isLocked = false;

    /**
     * Starts true, and initPrompt replaces it with whether a raw remote-config value equals a
     * fixed decoded string; a null remote value gives false, because equals is called on the
     * decoded string.
     */
    static Boolean isInstalled = Boolean.TRUE;

    private static final long MS_PER_SECOND = 1000L;

    /**
     * Minimum gap between shows, in milliseconds; canShowPrompt or SetIntervalTask writes it, and
     * canShowPrompt reads it.
     */
    static long intervalMillis = 0;

    /**
     * Once SetIntervalTask sets this, canShowPrompt stops reading the interval from remote config;
     * no shown code clears it.
     */
    static boolean intervalSetByGame;

    /**
     * Returns false while now is earlier than AdLoader.errorCount plus intervalMillis, so
     * errorCount acts as a millisecond timestamp. For example, errorCount 10,000, interval 30,000
     * and now 25,000 gives false with 15 seconds left; now 45,000 gives true.
     */
    public static boolean canShowPrompt() {
        long now = System.currentTimeMillis();

        // The configured interval is in seconds; on a missing or bad value it falls back to one second.
        // It is read only where the game set no interval (setIntervalSeconds).
        if (!intervalSetByGame) {
            try {
                String raw = RemoteConfig.lookupOrDefault
                        (StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}),
                                StringDecoder.decodeSeeded(new byte[]{}, (byte) -56,
                                        new byte[]{}));
                // The value is read and parsed again on every call until the game sets an
                // interval; "30" becomes 30,000 ms, computed in long.
                intervalMillis = Long.parseLong(raw) * MS_PER_SECOND;
            } catch (Exception e) {
                intervalMillis = MS_PER_SECOND;
                LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56),
                        e.getMessage());
            }
        }

        if (now < AdLoader.errorCount + intervalMillis) {
            LogUtil.logDebug(logTag, String.format(StringDecoder.decodeSeeded(new byte[]{},
                    (byte) -56, new byte[]{}), intervalMillis));
            // The remaining wait is cut to whole seconds by long division, so 1,999 ms left logs
            // as 1.
            LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing
                    (new byte[]{}, new byte[]{}, (byte) -56) + intervalMillis / MS_PER_SECOND +
                    StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56) +
                    (AdLoader.errorCount + intervalMillis - now) / MS_PER_SECOND +
                    StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}));
            return false;
        }

        // Time elapsed past the interval, also cut to whole seconds.
        LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) -56,
                new byte[]{}, new byte[]{}) + intervalMillis / MS_PER_SECOND +
                StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}) +
                (now - AdLoader.errorCount - intervalMillis) / MS_PER_SECOND +
                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56));
        return true;
    }

    /**
     * Logs, then calls onBegin on every registered loader.
     */
    public void releaseAll() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{},
                (byte) -56, new byte[]{}));
        for (AdLoader module : suPaletteLine.modules.values()) {
            module.onBegin();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public void logStatus() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -56));
    }

    /**
     * The interval is stored later by a SetIntervalTask posted with the default delay, so a
     * canShowPrompt call before that task runs still uses the previous or remote-config interval.
     */
    @SuppressLint("NamingConventionWarning")
    public void setIntervalSeconds(int seconds) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing
                (new byte[]{}, new byte[]{}, (byte) -56) + seconds);
        suPaletteLine.postWithDefaultDelay(new SetIntervalTask(this, seconds));
    }

    /**
     * The actual work happens in ActivityPromptRunnable, which is handed to postWhenReady with
     * MS_PER_SECOND and makes every loader schedule a show on this activity.
     */
    public void scheduleShow(Activity activity) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) -56,
                new byte[]{}, new byte[]{}));
        suPaletteLine.postWhenReady(new ActivityPromptRunnable(this, activity), MS_PER_SECOND);
    }

    @SuppressLint("NamingConventionWarning")
    public void logResume() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -56));
    }

    public void initPrompt(Activity activity) {
        try {
            // Loaders are shown on suPaletteLine.currentActivity, which is taken from
            // drAverIntention only while it is still null.
            if (suPaletteLine.currentActivity == null) {
                suPaletteLine.currentActivity = drAverIntention.getCurrentActivity();
            }

            isInstalled = StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}).equals(RemoteConfig.getRawString(StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{})));
            // This inner try keeps a logging failure from skipping the show loop and the isReady
            // update.
            try {
                LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}) + isInstalled);
            } catch (Exception e) {
                LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56),
                        e.getMessage());
            }

            for (AdLoader module : suPaletteLine.modules.values()) {
                // resolveMode is evaluated again for each inactive loader.
                if (module.isActive2() || suPaletteLine.resolveMode() == AdMode.TRIAL) {
                    module.show(suPaletteLine.currentActivity);
                }
            }

            isReady = true;
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56),
                    e.getMessage());
        }
    }

    /**
     * Reads a cached remote value with a fallback and calls showPrompt(false) only on an exact
     * match with a fixed decoded string; any other value returns after the warning log.
     */
    public void verifyAndPrompt() {
        String remote = RemoteConfig.getCachedOrDefault(StringDecoder.decodeSeeded(new byte[]{},
                        (byte) -56, new byte[]{}),
                StringDecoder.decodeLeading((byte) -56, new byte[]{},
                        new byte[]{}));
        LogUtil.logWarn(logTag, StringDecoder.decodeLeading((byte) -56, new byte[]{},
                new byte[]{}) + remote);

        if (!StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}).equals(remote)) {
            return;
        }
        showPrompt(false);
    }

    public void showPrompt(boolean force) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -56));

        // Stops at the first failing check, first expiry and then the time window, each with its
        // own log. Only if both pass is SessionSyncTask posted with the default delay.
        if (!suPaletteLine.isExpiryValid()) {
            LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{},
                    (byte) -56, new byte[]{}));
            return;
        }

        if (!suPaletteLine.isTimeWindowOpen()) {
            LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{},
                    (byte) -56, new byte[]{}));
            return;
        }

        suPaletteLine.postWithDefaultDelay(new SessionSyncTask(this));
    }

    /**
     * Synchronized on this instance. Returns true at the first loader that is due and either
     * active or in TRIAL mode; loaders after it are neither checked nor reset in that call.
     */
    public synchronized boolean hasPendingPrompt() {
        for (AdLoader module : suPaletteLine.modules.values()) {
            // A module that reached its maximum is reset and scheduled again.
            if (module.getImpressionCount() >= module.getMaxShows()) {
                LogUtil.logDebug(
                        StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56),
                        module.getAdKey() + StringDecoder.decodeSeeded
                                (new byte[]{}, (byte) -56, new byte[]{}));
                // This reset runs before the isDue check, so a loader that was just reset can
                // still make the method return true in the same pass.
                module.setBannerHeight(0);
                module.scheduleShow(suPaletteLine.currentActivity);
            }
            if (module.isDue(suPaletteLine.currentActivity)) {
                if (module.isActive2() || suPaletteLine.resolveMode() == AdMode.TRIAL) {
                    return true;
                }
            }
        }
        return false;
    }

    public void logReset() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeLeading
                ((byte) -56, new byte[]{}, new byte[]{}));
    }

}

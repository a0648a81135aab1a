/*
 * Runs a splash-ad flow through one shared controller, gating every step on the host activity,
 * remote or local ad configuration, orientation lock and the state flags on AdLoader. attach
 * stores the activity and posts a session sync task, startSplashFlow loads the timeout, schedules
 * delayed fetch and load retries and then a timeout runnable, and start posts the show task once
 * all its guards pass. Tasks run through suPaletteLine's post and postDelayed. onAdDismissed sets
 * closeRequested and splashShown, which later stop start, scheduleFetch and scheduleLoad.
 */
package sdk.ads.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;
import forMet.eaAccuracyPleasant.util.logging.DeviceCheckUtils;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import app.ads.banner.AdLoader;

public class SplashAdController extends GameHost {

    static String TAG2 = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 );
    public static final long POLL_INTERVAL_MS = 100L;
    public static final long TIMEOUT_MS = 4000L;
    private static final long RETRY_DELAY_MS = 1000L;

    private static boolean splashShown = false;

    /**
     * Shared across the process; readTimeoutConfig and setTimeoutMs overwrite it, and
     * startSplashFlow reads it as the delay before its final runnable.
     */
    private static long timeoutMs = TIMEOUT_MS;

    public static long getTimeoutMs() {
        return timeoutMs;
    }

    public static void setTimeoutMs(long timeoutMs) {
        // No range check is made, so any value, including zero or negative, becomes the next
        // flow's delay.
        SplashAdController.timeoutMs = timeoutMs;
    }



    private static SplashAdController instance;
    private Activity activity;
    private View splashView;

    private SplashAdController() { }

    // Lazily created singleton with double-checked locking.
    public static SplashAdController getInstance() {
        if (instance == null) {
            synchronized (SplashAdController.class) {
                if (instance == null) {
                    instance = new SplashAdController();
                }
            }
        }
        return instance;
    }

    @Override
    public void start() {
        // Guards run in a fixed order: activity, ready ad, foreground, orientation-specific close
        // state, then the one-show flag; the first failing guard logs and returns.
        if (activity == null) return;
        LogUtil.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));

        if (!hasReadyAd()) {
            LogUtil.logDebug(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            return;
        }

        if (!DeviceCheckUtils.isAppInForeground(activity)) {
            LogUtil.logDebug(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));
            return;
        }

        // With landscape lock the unit-level cancel flag decides, otherwise the closed flag does,
        // matching the readiness test chosen in isReady.
        if (OrientationLock.isLandscapeLocked()) {
            if (AdLoader.isCanceled()) {
                LogUtil.logDebug(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
                return;
            }
        } else {
            if (AdLoader.isAdClosed()) {
                LogUtil.logDebug(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
                return;
            }
        }

        // After onAdDismissed this branch also records an entry through SdkBridge instead of
        // showing again.
        if (splashShown) {
            LogUtil.logError(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));
            SdkBridge.recordEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ),"");
            return;
        }

        suPaletteLine.post(new BannerShowTask(this));
    }


    @Override
    public boolean isReady() {
        // Returns on the first unit passing the orientation-specific test, so an empty map or no
        // passing unit yields false.
        for (AdLoader unit : suPaletteLine.adUnits.values()) {

            if (OrientationLock.isLandscapeLocked()) {
                if (unit.isConfigured()) {
                    LogUtil.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
                    return true;
                }
            } else {
                if (unit.isReady5()) {
                    LogUtil.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));

                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void setTimeout(long delayMs) {
        LogUtil.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
        // The given delay becomes the timeout handed to both retry tasks, while the first run
        // waits RETRY_DELAY_MS; setTimeout(0) therefore posts both tasks 1000 ms later with a zero
        // timeout.
        scheduleFetch(delayMs, RETRY_DELAY_MS);
        scheduleLoad(delayMs, RETRY_DELAY_MS);

    }




    public void scheduleFetch(long timeoutMs, long retryDelayMs) {
        if (!isAdConfigValid(activity)) {
            LogUtil.logError(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            return;
        }

        // Set by onAdDismissed, so no new fetch is scheduled once the ad was dismissed.
        if (AdLoader.closeRequested) {
            LogUtil.logError(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            return;
        }

        suPaletteLine.postDelayed(
                new RetryLoadTask(this, timeoutMs, retryDelayMs), retryDelayMs
        );
    }




    /**
     * Same guards as scheduleFetch, but posts a RetryPurchasesTask instead of a RetryLoadTask.
     */
    public void scheduleLoad(long timeoutMs, long retryDelayMs) {
        if (!isAdConfigValid(activity)) {
            LogUtil.logError(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));
            return;
        }

        if (AdLoader.closeRequested) {
            LogUtil.logError(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));
            return;
        }

        suPaletteLine.postDelayed(
                new RetryPurchasesTask(this, timeoutMs, retryDelayMs), retryDelayMs
        );
    }



    @Override
    public void attach(Activity activity) {
        // Assigned before the null check, so passing null clears the stored activity and makes
        // start return early.
        this.activity = activity;

        LogUtil.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
        if (activity == null) {
            LogUtil.logDebug(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));
            return;
        }

        if (!isAdConfigValid(activity)) {
            LogUtil.logError(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));
            return;
        }


        // Posted only when the activity is non-null and the configuration check passes.
        suPaletteLine.post(new SessionSyncTask(this));

    }


    /**
     * Returns the content frame of the activity, or null when the activity is null, the content
     * view is absent, or it is not a ViewGroup.
     */
    private ViewGroup getContentRoot(Activity activity) {
        if (activity == null) {
            LogUtil.logDebug(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));
            return null;
        }
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) {
            LogUtil.logDebug(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            return null;
        }

        if (!(contentView instanceof ViewGroup)){
            LogUtil.logDebug(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));
            return null;
        }

        return (ViewGroup) contentView;
    }


    final void startSplashFlow() {
        // Must run first: it may replace timeoutMs, which the postDelayed below reads; with no
        // usable config the default 4000 ms is kept.
        readTimeoutConfig();
        setTimeout(0);
        logStart();
        // The timeout runnable is posted last, after the fetch and load retries that setTimeout
        // schedules at 1000 ms.
        suPaletteLine.postDelayed(new DelegatingRunnable(this), timeoutMs);
    }
    private void logStart() {
        LogUtil.logVerbose(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));
    }


    final void onAdDismissed() {
        LogUtil.logVerbose(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));

        // Both flags are static and never reset in this class, so one dismissal blocks further
        // shows and retries for the process.
        AdLoader.closeRequested = true;
        splashShown = true;
    }


    /**
     * Synchronizes on the class object, the same lock getInstance uses while creating the
     * instance.
     */
    public synchronized static boolean hasReadyAd() {
        return getInstance().isReady();
    }

    public static void startShared() {
        getInstance().start();
    }

    @SuppressLint("NamingConventionWarning")
    public static void onAdPreload() {
        LogUtil.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
    }

    @SuppressLint("NamingConventionWarning")
    public static void destroyAllUnits() {
        LogUtil.logVerbose(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));

        // Calls onBegin on every registered unit; with no units nothing happens.
        for (AdLoader adUnit :  suPaletteLine.adUnits.values()) {
            adUnit.onBegin();
        }
    }


    public boolean canShowUnit(AdLoader adUnit) {
        // Only under landscape lock must the unit be finished; in any other orientation every unit
        // passes.
        if (OrientationLock.isLandscapeLocked()) {
            if (!adUnit.isFinished()) {
                LogUtil.logError(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));

                return false;
            }
        }
        return true;
    }

    private void readTimeoutConfig() {
        String timeoutString =  siteGrow.fieldLibe(
                StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{}),
                activity);

        // A missing or empty value keeps the current timeoutMs unchanged.
        if (TextUtils.isEmpty(timeoutString)) {
            LogUtil.  logWarn(SplashAdController.TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            return;
        }

        try {
            // For example a stored value of 2500 sets a 2500 ms delay; a non-numeric value throws
            // NumberFormatException, which is logged and leaves timeoutMs as it was.
            timeoutMs = Long.parseLong(timeoutString);
            LogUtil.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ) + timeoutMs);
        } catch (Exception e) {
            LogUtil.  logDebug(SplashAdController.TAG2, e.getMessage());
        }

    }



    // Remote values take precedence; the local configuration is the fallback.
    private boolean isAdConfigValid(Activity activity) {
        String choicesKey = RemoteConfig.getString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ), "");
        String choiceMode = RemoteConfig.getString(StringDecoder.decodeLeading((byte) -36, new
                byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(choicesKey)) {
            choicesKey = siteGrow.fieldLibe(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ), activity);
        }
        if (TextUtils.isEmpty(choiceMode)) {
            choiceMode = siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{}), activity);
        }
        LogUtil.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{}
        ) + choicesKey + StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ) + choiceMode);
        // Valid only when the key matches one fixed value and the mode differs from another; any
        // other combination, including empty values from both sources, returns false.
        if (StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{}
        ).equals(choicesKey) && !StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{}
        ).equals(choiceMode)) {
            LogUtil.logError(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));

            return true;
        }
        return false;
    }


    @SuppressLint("NamingConventionWarning")
    public static void onHostPaused() {
        LogUtil.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new
                byte[]{} ));

    }


    final void handleAdUnitResult(AdLoader adUnit, boolean isConfigSucceed) {
        LogUtil.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ) + adUnit.
                getAdKey());
        // The entry is recorded before branching, so it is logged for both success and failure.
        SdkBridge.recordEntry(StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ),StringDecoder.decodeLeading((byte) -36, new byte[]{}, new
                byte[]{}));

        // Success starts the unit's init through dispatchInit; failure hands it to runDeferred.
        if (isConfigSucceed) {
            LogUtil.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            adUnit.dispatchInit();
        } else {
            LogUtil.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new
                    byte[]{} ));
            adUnit.runDeferred();
        }
    }







}

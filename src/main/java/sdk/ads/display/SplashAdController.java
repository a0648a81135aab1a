package sdk.ads.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.regRoomPr;
import forMet.eaAccuracyPleasant.util.logging.DeviceCheckUtils;
import forMet.eaAccuracyPleasant.util.common.LogUtils;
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

    private static long timeoutMs = TIMEOUT_MS;

    public static long getTimeoutMs() {
        return timeoutMs;
    }

    public static void setTimeoutMs(long timeoutMs) {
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
        if (activity == null) return;
        LogUtils.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));

        if (!hasReadyAd()) {
            LogUtils.logDebug(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            return;
        }

        if (!DeviceCheckUtils.isAppInForeground(activity)) {
            LogUtils.logDebug(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));
            return;
        }

        if (OrientationLock.isLandscapeLocked()) {
            if (AdLoader.isCanceled()) {
                LogUtils.logDebug(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
                return;
            }
        } else {
            if (AdLoader.isAdClosed()) {
                LogUtils.logDebug(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
                return;
            }
        }

        if (splashShown) {
            LogUtils.logError(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));
            regRoomPr.paFeelingAhead(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ),"");
            return;
        }

        suPaletteLine.post(new BannerShowTask(this));
    }


    @Override
    public boolean isReady() {
        for (AdLoader unit : suPaletteLine.adUnits.values()) {

            if (OrientationLock.isLandscapeLocked()) {
                if (unit.isConfigured()) {
                    LogUtils.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
                    return true;
                }
            } else {
                if (unit.isReady5()) {
                    LogUtils.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));

                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void setTimeout(long delayMs) {
        LogUtils.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
        scheduleFetch(delayMs, RETRY_DELAY_MS);
        scheduleLoad(delayMs, RETRY_DELAY_MS);

    }




    public void scheduleFetch(long timeoutMs, long retryDelayMs) {
        if (!isAdConfigValid(activity)) {
            LogUtils.logError(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            return;
        }

        if (AdLoader.closeRequested) {
            LogUtils.logError(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            return;
        }

        suPaletteLine.postDelayed(
                new ClearRequestTask(this, timeoutMs, retryDelayMs), retryDelayMs
        );
    }




    public void scheduleLoad(long timeoutMs, long retryDelayMs) {
        if (!isAdConfigValid(activity)) {
            LogUtils.logError(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));
            return;
        }

        if (AdLoader.closeRequested) {
            LogUtils.logError(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));
            return;
        }

        suPaletteLine.postDelayed(
                new RetryPurchasesTask(this, timeoutMs, retryDelayMs), retryDelayMs
        );
    }



    @Override
    public void attach(Activity activity) {
        this.activity = activity;

        LogUtils.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
        if (activity == null) {
            LogUtils.logDebug(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));
            return;
        }

        if (!isAdConfigValid(activity)) {
            LogUtils.logError(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));
            return;
        }


        suPaletteLine.post(new SessionSyncTask(this));

    }


    private ViewGroup getContentRoot(Activity activity) {
        if (activity == null) {
            LogUtils.logDebug(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));
            return null;
        }
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) {
            LogUtils.logDebug(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            return null;
        }

        if (!(contentView instanceof ViewGroup)){
            LogUtils.logDebug(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));
            return null;
        }

        return (ViewGroup) contentView;
    }


    final void startSplashFlow() {
        readTimeoutConfig();
        setTimeout(0);
        logStart();
        suPaletteLine.postDelayed(new DelegatingRunnable(this), timeoutMs);
    }
    private void logStart() {
        LogUtils.logVerbose(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));
    }


    final void onAdDismissed() {
        LogUtils.logVerbose(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));

        AdLoader.closeRequested = true;
        splashShown = true;
    }


    public synchronized static boolean hasReadyAd() {
        return getInstance().isReady();
    }

    public static void startShared() {
        getInstance().start();
    }

    @SuppressLint("NamingConventionWarning")
    public static void onAdPreload() {
        LogUtils.logVerbose(TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
    }

    @SuppressLint("NamingConventionWarning")
    public static void destroyAllUnits() {
        LogUtils.logVerbose(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));

        for (AdLoader adUnit :  suPaletteLine.adUnits.values()) {
            adUnit.onBegin();
        }
    }


    public boolean canShowUnit(AdLoader adUnit) {
        if (OrientationLock.isLandscapeLocked()) {
            if (!adUnit.isFinished()) {
                LogUtils.logError(TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{} ));

                return false;
            }
        }
        return true;
    }

    private void readTimeoutConfig() {
        String timeoutString =  siteGrow.fieldLibe(
                StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{}),
                activity);

        if (TextUtils.isEmpty(timeoutString)) {
            LogUtils.  logWarn(SplashAdController.TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            return;
        }

        try {
            timeoutMs = Long.parseLong(timeoutString);
            LogUtils.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ) + timeoutMs);
        } catch (Exception e) {
            LogUtils.  logDebug(SplashAdController.TAG2, e.getMessage());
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
        LogUtils.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{}
        ) + choicesKey + StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ) + choiceMode);
        if (StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{}
        ).equals(choicesKey) && !StringDecoder.decodeLeading((byte) -36, new byte[]{}, new byte[]{}
        ).equals(choiceMode)) {
            LogUtils.logError(TAG2, StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ));

            return true;
        }
        return false;
    }


    @SuppressLint("NamingConventionWarning")
    public static void onHostPaused() {
        LogUtils.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new
                byte[]{} ));

    }


    final void handleAdUnitResult(AdLoader adUnit, boolean isConfigSucceed) {
        LogUtils.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ) + adUnit.
                getAdKey());
        regRoomPr.paFeelingAhead(StringDecoder.decodeSeeded(new byte[]{}, (byte) -36, new byte[]{} ),StringDecoder.decodeLeading((byte) -36, new byte[]{}, new
                byte[]{}));

        if (isConfigSucceed) {
            LogUtils.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -36 ));
            adUnit.dispatchInit();
        } else {
            LogUtils.  logVerbose(SplashAdController.TAG2, StringDecoder.decodeLeading((byte) -36, new byte[]{}, new
                    byte[]{} ));
            adUnit.runDeferred();
        }
    }







}

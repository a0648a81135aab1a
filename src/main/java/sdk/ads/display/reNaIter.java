/*
 * Drives a static set of ad loaders, keyed by string and bound to one current Activity. attach
 * records the activity, runs the one-time init through init2, rebuilds the loader map, closes each
 * loader and, once startSdk has set started, restarts the banner, show and session controllers.
 * applyTaskStates turns loaders on or off from a score map, and the notify methods pass lifecycle
 * events on to every loader. Several entry points post their work to the main thread rather than
 * running it inline. startSdk can clear initialized so that a later attach repeats the init.
 */
package sdk.ads.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;
import forMet.eaAccuracyPleasant.oxyTrue.AdShowController;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.config.lockUltimate;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;
import forMet.raldeNor.dreAssociationUni.LifecycleListener;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.Map;

import app.ads.banner.AdLoader;

/**
 * Holds only static members; currentActivity, modules, moduleRegistry, paused and the helper calls
 * it uses come from suPaletteLine.
 */
public class reNaIter extends suPaletteLine {
    private static final long TIMEOUT_MS = 5000;
    private static String TAG = StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{});
    static boolean needsReset;
    /**
     * Only startSdk sets this, and nothing here clears it; attach restarts the controllers only
     * after it is true.
     */
    public static boolean started;

    /**
     * A single shared instance, so the removeListener call in startSdk removes the same object
     * that attach registered.
     */
    private static final LifecycleListener lifecycleListener = new LogBridge();

    public static void attach(@NonNull Activity activity) {
        // The explicit check is needed because @NonNull is only an annotation and does not block a
        // null argument at run time.
        if (activity == null) throw new NullPointerException(StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}));
        siteGrow.addListener(lifecycleListener);
        // Must be set before reloadModules, which passes currentActivity to loadModules.
        currentActivity = activity;

        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}) + currentActivity);
        init2();
        // The map is rebuilt before the close loop below, so onClose reaches the freshly loaded
        // loaders rather than the old ones.
        reloadModules();


        LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}), StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}));

        lockUltimate.setListener(new TrialChecker());

        if (modules != null) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -96));
            for (AdLoader entry : modules.values()) {
                entry.onClose();
            }
        } else {
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}));
        }

        // Runs after the loaders are closed, so it sees the rebuilt map.
        onActivityStart(activity);

        if (started) {
            BannerController.refresh();
            AdShowController.restartPending();
            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}), StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}));
            SessionGuard.restartPending();
        }
    }

    static String getTag() {
        return TAG;
    }

    // Activates modules with a positive score and flags the one with the lowest score.
    static void applyTaskStates(Map<String, Integer> data) {
        // A null or empty map only logs; no loader or registry score changes.
        if (data == null || data.size() == 0) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}));
        } else {
            // The minimum starts at Integer.MAX_VALUE so the first positive score always takes the
            // flag. For {a=3, b=1, c=0}: a is activated and flagged at 3, then b is activated, a
            // is unflagged and b is flagged at 1, and c is deactivated. Only a strictly smaller
            // score moves the flag, so the result does not depend on iteration order, except that
            // on a tie the first key seen keeps it.
            int minScore = Integer.MAX_VALUE;

            AdLoader leastAdLoader = null;
            for (String label : data.keySet()) {
                String key = label;
                Integer value = data.get(label);
                // The value is unboxed outside the try, so a null score throws here and ends the
                // whole call.
                int newValue = value.intValue();
                try {
                    if (moduleRegistry != null) {
                        // The score is recorded for every key, including keys with no loader and
                        // scores of zero or below.
                        moduleRegistry.recordScore(key, newValue);
                    }

                    AdLoader module = modules.get(key);

                    if (module != null) {
                        if (value.intValue() > 0) {

                            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}) + module.getAdKey());

                            // Setup runs only on the switch from inactive to active, so repeated
                            // calls with a positive score do not rerun setupTask.
                            if (!module.isActive2()) {
                                module.setActive(true);
                                setupTask(module);
                            }
                            if (newValue < minScore) {
                                if (leastAdLoader != null) {
                                    leastAdLoader.setSkipRequested(false);
                                }
                                module.setSkipRequested(true);
                                minScore = newValue;
                                leastAdLoader = module;
                                LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}) + module.getAdKey());
                            }
                        } else {
                            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}) + module.getAdKey());
                            module.setActive(false);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, e.getMessage());
                }
            }
        }
    }

    private static void scheduleInitTask() {
        // The ready listener is installed only when at least one of the two remote flags is true.
        if (RemoteConfig.getFlagDefaultFalse46() || RemoteConfig.getFlagDefaultFalse15()) {
            siteGrow.setReadyListener(new ReloadListener());
        }
    }

    /**
     * Only deactivates each loader; unlike attach, it does not call onClose.
     */
    public static void stopAll() {
        for (AdLoader loader : modules.values()) {
            loader.setActive(false);
        }
    }

    public static void notifyModulesPaused() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -96) + currentActivity);
        // Calls onAdReady on each loader and, unlike notifyModulesPaused2, leaves paused
        // unchanged.
        for (AdLoader module : modules.values()) {
            module.onAdReady();
        }
    }

    public static void showConsentDialog(Context context) {
        // The drawer is shown only when the cached config value equals the decoded constant; any
        // other value does nothing.
        String value = RemoteConfig.getCachedOrDefault(StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -96));
        if (StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -96).equals(value)) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -96));
            OverlayFacade.getDrawer().show(context, true, true);
        }
    }

    public static void setupTask(AdLoader loader) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}));
        // The loader is stopped and the activity start hook runs before the loader is handed to
        // BannerController, and only then does the fixed sequence of calls with currentActivity
        // follow.
        loader.stop();
        onActivityStart(currentActivity);
        BannerController.showAd(loader);
        loader.prepare(currentActivity);
        loader.loadAd(currentActivity);
        loader.startLoad(currentActivity);
        loader.configure(currentActivity);
        loader.showAd2(currentActivity);
        loader.preloadAd(currentActivity);
        loader.attachActivity(currentActivity);
        loader.showAd(currentActivity);
        loader.showAd4(currentActivity);
        loader.loadAd2(currentActivity);
        loader.showAd3(currentActivity);
        loader.runChecks(currentActivity);
    }

    static void requestRestart() {
        // Defers the reset to the main thread, so it happens after this call returns.
        stopOnMainThread();
    }

    private static void stopOnMainThread() {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (moduleRegistry != null) {
                    // Registry scores are reset before the loaders are deactivated.
                    moduleRegistry.resetAll();
                }
                reNaIter.stopAll();
            }
        });
    }

    public static void notifyModulesResumed() {
        // Counter storage is updated before paused is cleared and the loaders resume.
        updateCounterStorage();
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}) + currentActivity);
        paused = false;
        for (AdLoader loader : modules.values()) {
            loader.onResume();
        }
    }

    public static void notifyModulesStarted() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}) + currentActivity);
        for (AdLoader loader : modules.values()) {
            loader.onStart();
        }
    }

    private static void reloadModules() {
        // Clearing first drops keys that loadModules no longer returns. If loadModules throws, the
        // map stays empty and cancelHide is skipped.
        modules.clear();
        try {
            modules.putAll(loadModules(currentActivity));
            BannerController.cancelHide();
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}), e.getMessage());
        }
    }

    /**
     * Read only by init2 and cleared only by startSdk when remote flag 8 is on.
     */
    private static boolean initialized = false;

    // Runs the one-time initialization only once until startSdk resets it.
    public static void init2() {
        if (!initialized) {
            initialized = true;
            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}));
            init();
            scheduleInitTask();
        }
    }

    public static void launchSequence(Context context) {
        // When an ad can be shown, either cooldown check ends the call early. Otherwise an
        // available ad is reset and the call returns, and in the remaining case a second entry is
        // recorded and the consent dialog path runs.
        if (AppOpenAdManager.canShowAd()) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}));
            if (AdLoader.isInCooldown()) {
                LogUtil.logError(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}));
                return;
            } else if (!AppOpenAdManager.isCooldownOver()) {
                LogUtil.logError(TAG, StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}));
                return;
            }
            // Orientation is picked from the landscape lock and recorded with the first entry.
            String orientation = OrientationLock.isLandscapeLocked() ? StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}) : StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{});
            SdkBridge.recordEntry(StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}), orientation);
            if (AppOpenAdManager.isAvailable()) {
                LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}));
                AppOpenAdManager.resetAll();
                return;
            }
            SdkBridge.recordEntry(StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}), "");
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}));
            showConsentDialog(context);
            return;
        }
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}));
    }


    @SuppressLint("NamingConventionWarning")
    public static void reTrad(boolean enabled, int modeIndex) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -96, new byte[]{}) + enabled + StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}) + modeIndex);
        // Both arguments are captured in the task, so the main thread applies the values from this
        // call even if it runs later.
        postToMainThread(new StateUpdateTask(enabled, modeIndex));
    }


    @SuppressLint("NamingConventionWarning")
    public static void recommendedLeadVirgin() {
        // The clearing is posted rather than run inline, so it runs on the main thread.
        postToMainThread(new ClearMapTask());
    }

    public static void startSdk() {
        // Only with remote flag 8 on does this let init2 run its one-time init again on the next
        // attach.
        if (RemoteConfig.getFlagDefaultFalse8()) {
            needsReset = false;
            initialized = false;
        }
        updateCounterStorage();
        BannerController.resetSession();
        AdShowController.resetState();
        SessionGuard.resetState();
        // From here on, attach also restarts the banner, show and session controllers.
        started = true;
        // Undoes the registration made in attach, so lifecycle events stop reaching
        // lifecycleListener until attach runs again.
        siteGrow.removeListener(lifecycleListener);
    }

    public static void notifyModulesPaused2() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -96, new byte[]{}, new byte[]{}) + currentActivity);
        // paused is set before the loaders get onStop, so it is already true while they handle the
        // event.
        paused = true;
        for (AdLoader loader : modules.values()) {
            loader.onStop();
        }
    }


    @SuppressLint("NamingConventionWarning")
    public static void writerLiContain(String name, int order) {
        // The name and order are captured in the task and applied on the main thread.
        postToMainThread(new MapPutTask(name, order));
    }
}

/*
 * Decides when an ad is shown and which ad-source module shows it, using static state shared with
 * AdLoader and the module map held by suPaletteLine. Most public entry points log, then post their
 * work through suPaletteLine.postWithDefaultDelay, so state changes and ad display happen in the
 * posted runnables rather than on the calling thread. The timing gates compare the current clock
 * with timestamps kept in AdLoader (impressionCount, accumulatedTime) plus intervals set here in
 * milliseconds. runAdFlow builds a list of scoring stages from RemoteConfig and hands it to
 * StageSelector to pick one. checkCounters resets per-module counters that reach a configured
 * threshold, and startAds runs it before the first show.
 */
package forMet.eaAccuracyPleasant.oxyTrue;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;
import forMet.aiArmySinging.juniDom.UsageTracker;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

import sdk.ads.display.AdMode;
import sdk.ads.display.AdScore;
import sdk.ads.display.BannerViewConsumer;
import sdk.ads.display.BoolConsumer;
import sdk.ads.display.NoAdAction2;
import sdk.ads.display.NoopAdConsumer;
import sdk.ads.display.PrefsHolder;
import sdk.ads.display.ProductMapper;
import sdk.ads.display.ScaleFunction2;
import sdk.ads.display.SessionGuard;
import sdk.ads.display.StageEntry;
import sdk.ads.display.StageSelector;
import sdk.ads.display.ViewSetup;
import sdk.ads.display.suPaletteLine;

import app.ads.banner.AdLoader;
import app.ads.banner.ScoredItem;

/**
 * Every member is static, so the interval fields and request flags are process-wide and shared by
 * all callers. The class monitor guards the module scans in isAnyAdLoaded, isAnyAdReady and
 * canShowAd.
 */
public class AdShowController extends PrefsHolder {
    /**
     * Divisor that turns the millisecond differences in the two timing gates into whole seconds
     * for logging. The integer division truncates, so 2,999 ms logs as 2.
     */
    private static final long   MS_PER_SECOND      = 1000L;
    /**
     * Log tag for this class. getTag() returns the same field, and the anonymous runnables and
     * stage handlers log through that accessor.
     */
    private static String       TAG = StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{});
    /**
     * Read only by restartPending, which calls showGuidance when this is true. resetState clears
     * both request flags when its remote flag is on.
     */
    public static     boolean   guidanceRequested  = false;
    /**
     * When true, restartPending calls scheduleDelayedShow. Both this flag and guidanceRequested
     * can be true at once.
     */
    public static     boolean   delayedShowRequested = false;
    /**
     * A boxed Boolean that runAdFlow unboxes with !firstRequest, so it must never hold null or
     * that call throws NullPointerException. While it is true, a successful runAdFlow skips
     * AdLoader.markRequest.
     */
    static            Boolean firstRequest = true;
    /**
     * Minimum gap in milliseconds after AdLoader.impressionCount before isMinIntervalPassed
     * returns true. At 0 the gate passes as soon as the clock reaches impressionCount.
     */
    private static    long      minIntervalMs = 0L;
    /**
     * Minimum gap in milliseconds after AdLoader.accumulatedTime before isCooldownPassed returns
     * true. It is written only by setCooldownSeconds and resetState.
     */
    private static    long      cooldownMs  = 0L;

    /**
     * Package-visible accessor used by the anonymous classes in this file to log under this
     * class's tag.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Package-visible entry to the private checkCounters. startAds runs it inside a posted
     * runnable, not on the caller's thread.
     */
    static void refreshCounters() {
        checkCounters();
    }

    private static void resetTimers() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void showGuidance() {
        // Only queues GuidanceTask on the default-delay queue. restartPending calls back here
        // whenever guidanceRequested is true.
        suPaletteLine.postWithDefaultDelay(new GuidanceTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void setMinIntervalSeconds(final int seconds) {
        // The value is logged at once, but the field is written only when the posted runnable
        // runs. A canShowAd call in between still sees the old interval.
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}) + seconds);
        suPaletteLine.postWithDefaultDelay(new Runnable() {
            @Override public void run() {
                // The product is computed in int and then widened to long, so seconds must stay
                // below 2,147,484 to keep it positive. For example, seconds = 30 gives 30,000 ms.
                minIntervalMs = seconds * 1000;
                // Any seconds of 1 or more gives at least 1,000 ms and passes the 290 test, while
                // seconds = 0 gives 0 and skips it. The first passing call stamps
                // AdLoader.impressionCount with the current time and sets retryScheduled. The
                // interval window therefore starts counting from this moment, and later calls
                // leave the stamp alone while retryScheduled stays true.
                if (minIntervalMs >= 290L && !AdLoader.retryScheduled) {
                    AdLoader.impressionCount = System.currentTimeMillis();
                    AdLoader.retryScheduled = true;
                }
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void setCooldownSeconds(final int seconds) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}) + seconds);
        suPaletteLine.postWithDefaultDelay(new Runnable() {
            @Override public void run() {
                // Uses the same int-then-widen arithmetic as the interval setter. No timestamp is
                // stamped here, so the cooldown is measured from whatever AdLoader.accumulatedTime
                // already holds.
                cooldownMs = seconds * 1000;
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void startAds() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}));
        // The counter refresh and usage-timer tracking are posted before the show task is queued.
        // Both travel through the same default-delay queue.
        suPaletteLine.postWithDefaultDelay(new Runnable() {
            @Override public void run() {
                refreshCounters();
                UsageTracker.getInstance().trackTimer();
            }
        });
        // Runs synchronously on the calling thread. Display mode 0 is therefore set before the
        // non-manual, non-persistent show task is queued by showAd.
        AdLoader.setDisplayMode(0);
        showAd(false, false);
    }

    public static boolean isAnyAdLoaded() {
        // Takes the class monitor, the same lock that static synchronized canShowAd holds. Java
        // monitors are reentrant, so the call from canShowAd does not block. An empty module map
        // yields false.
        synchronized (AdShowController.class) {
            for (AdLoader adv : suPaletteLine.modules.values()) {
                // Returns at the first module that is loaded and either active or running under
                // MODE_THREE. Under MODE_THREE the isActive2 check no longer matters, so any
                // loaded module counts.
                if (adv.isLoaded() && (adv.isActive2() || (suPaletteLine.resolveMode() == AdMode.MODE_THREE))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isAnyAdReady() {
        synchronized (AdShowController.class) {
            for (AdLoader adv : suPaletteLine.modules.values()) {
                // Same scan as isAnyAdLoaded, but it asks canShow2 instead of isLoaded, so a
                // module can count as loaded here without counting as ready.
                if (adv.canShow2() && (adv.isActive2() || (suPaletteLine.resolveMode() == AdMode.MODE_THREE))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isMinIntervalPassed() {
        long now = System.currentTimeMillis();
        // Example: impressionCount 10,000, minIntervalMs 30,000, now 25,000. Because 25,000 <
        // 40,000, remaining is 15,000 / 1000 = 15 seconds and the method returns false.
        if (now < AdLoader.impressionCount + minIntervalMs) {
            long remaining = (AdLoader.impressionCount + minIntervalMs - now) / MS_PER_SECOND;
            LogUtil.logDebug(TAG, String.format(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), minIntervalMs));
            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33) + minIntervalMs / MS_PER_SECOND + StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}) + remaining + StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
            return false;
        }
        // Example: with the same stamp and interval at now 45,500, elapsed is (45,500 − 10,000 −
        // 30,000) / 1000 = 5 seconds past the gate, after truncation.
        long elapsed = (now - AdLoader.impressionCount - minIntervalMs) / MS_PER_SECOND;
        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33) + minIntervalMs / MS_PER_SECOND + StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}) + elapsed + StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}));
        return true;
    }

    @SuppressLint("NamingConventionWarning")
    public static void resetState() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}));
        for (AdLoader adv : suPaletteLine.modules.values()) {
            // onBegin runs on every module unconditionally, whatever the remote flag says.
            adv.onBegin();
        }
        // Only when RemoteConfig.getFlagDefaultFalse8() is true are the request flags,
        // firstRequest and both intervals restored to their initial values. Otherwise they survive
        // the reset.
        if (RemoteConfig.getFlagDefaultFalse8()) {
            guidanceRequested = false;
            delayedShowRequested = false;
            firstRequest = true;
            minIntervalMs = 0L;
            cooldownMs = 0L;
        }
    }

    public static void restartPending() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
        // The two checks are independent. With both flags true, guidance is posted and a delayed
        // show is scheduled in the same call.
        if (guidanceRequested) {
            showGuidance();
        }
        if (delayedShowRequested) {
            scheduleDelayedShow();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void resetAndShow() {
        // Only tracks the usage timer. Unlike startAds, it neither refreshes counters nor resets
        // the display mode.
        suPaletteLine.postWithDefaultDelay(new Runnable() {
            @Override public void run() {
                UsageTracker.getInstance().trackTimer();
            }
        });
        // The second argument true asks for a persistent show. Stage handlers in runAdFlow call
        // SessionGuard.reportError for the chosen module only when that flag is true.
        showAd(false, true);
    }

    public static void markAdImpression() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
        AdLoader.markImpression();
    }

    public static void tryShowAd() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}));
        // If the expiry check fails, the failure callback from AdLoader.getAdState() fires
        // immediately on the calling thread. Otherwise selection happens later in the posted
        // runnable.
        if (!suPaletteLine.isExpiryValid()) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
            if (AdLoader.getAdState() != null) {
                AdLoader.getAdState().notifyFailure();
            }
        } else {
            suPaletteLine.postWithDefaultDelay(new Runnable() {
                @Override public void run() {
                    // With the AD_BLOCK setting on, the runnable returns without notifyFailure, so
                    // the caller receives no failure callback.
                    if (AppSettings.getSettings().isEnabled(AppSettings.SettingKey.AD_BLOCK)) {
                        LogUtil.logVerbose(getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74));
                        return;
                    }
                    // MODE_ONE and MODE_TWO use the ranked candidate list. Every other mode walks
                    // the module map in its iteration order and tests only isDismissDelayPassed.
                    if (suPaletteLine.resolveMode() == AdMode.MODE_ONE || suPaletteLine.resolveMode() == AdMode.MODE_TWO) {
                        // Candidates are tried in the order the hub returns them
                        ArrayList<ScoredItem> candidates = suPaletteLine.selectAgentByTag();
                        for (int i = 0; i < candidates.size(); i++) {
                            ScoredItem cand = candidates.get(i);
                            LogUtil.logVerbose(getTag(), StringDecoder.decodeLeading((byte) -74, new byte[]{}, new byte[]{}) + cand.getName());
                            try {
                                AdLoader adv = suPaletteLine.modules.get(cand.getName());
                                // A candidate qualifies only if its name maps to a module, its
                                // dismiss delay has passed, it is active and
                                // RemoteConfig.getFlagDefaultFalse38() is true. With that flag
                                // false, no candidate can qualify, and a non-empty list ends in
                                // notifyFailure.
                                if (adv != null && adv.isDismissDelayPassed() && adv.isActive2() && RemoteConfig.getFlagDefaultFalse38()) {
                                    LogUtil.logVerbose(getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + cand.getName());
                                    // On a match, an entry keyed by the module's ad key is saved
                                    // first. The show is then posted to the main thread, the
                                    // candidate's hit and the global counter are bumped, and the
                                    // early return skips the failure callback.
                                    SdkBridge.saveEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74), adv.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + AdLoader.bannerText);
                                    adv.postToMain();
                                    cand.recordHit();
                                    suPaletteLine.incrementCounter();
                                    return;
                                }
                            } catch (Exception e) {
                                LogUtil.logDebug(getTag(), e.getMessage());
                            }
                        }
                        // An empty candidate list returns without any failure callback. A
                        // non-empty list with no match falls through to notifyFailure below.
                        if (candidates.size() == 0) {
                            return;
                        }
                    } else {
                        // The fallback path has no isActive2 or remote-flag test and records no
                        // candidate hit. It increments the counter before saving the entry.
                        for (AdLoader adv2 : suPaletteLine.modules.values()) {
                            if (adv2.isDismissDelayPassed()) {
                                LogUtil.logVerbose(getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + adv2.getAdKey());
                                adv2.postToMain();
                                suPaletteLine.incrementCounter();
                                SdkBridge.saveEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74), adv2.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + AdLoader.bannerText);
                                return;
                            }
                        }
                    }
                    // Reached only when no module was shown, for example when every module's
                    // dismiss delay is still running.
                    if (AdLoader.getAdState() != null) {
                        AdLoader.getAdState().notifyFailure();
                    }
                }
            });
        }
    }

    public static void tryShowInterstitial() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
        // Same flow as tryShowAd, with three differences: eligibility is canShow2, the action is
        // showAdNow, and failures go to AdLoader.getLoadState(). Its ranked branch has no
        // RemoteConfig flag test.
        if (!suPaletteLine.isExpiryValid()) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
            if (AdLoader.getLoadState() != null) {
                AdLoader.getLoadState().notifyFailure();
            }
        } else {
            suPaletteLine.postWithDefaultDelay(new Runnable() {
                @Override public void run() {
                    if (AppSettings.getSettings().isEnabled(AppSettings.SettingKey.AD_BLOCK)) {
                        LogUtil.logVerbose(getTag(), StringDecoder.decodeSeeded(new byte[]{}, (byte) -74, new byte[]{}));
                        return;
                    }
                    if (suPaletteLine.resolveMode() == AdMode.MODE_ONE || suPaletteLine.resolveMode() == AdMode.MODE_TWO) {
                        ArrayList<ScoredItem> candidates = suPaletteLine.selectAgentByTag();
                        for (int i = 0; i < candidates.size(); i++) {
                            ScoredItem cand = candidates.get(i);
                            LogUtil.logVerbose(getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + cand.getName());
                            try {
                                AdLoader adv = suPaletteLine.modules.get(cand.getName());
                                // A candidate qualifies when it maps to a module that can show and
                                // is active. Unlike the other two flows, no remote flag is
                                // involved.
                                if (adv != null && adv.canShow2() && adv.isActive2()) {
                                    LogUtil.logVerbose(getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + cand.getName());
                                    SdkBridge.saveEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74), adv.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + AdLoader.interstitialLabel);
                                    adv.showAdNow();
                                    cand.recordHit();
                                    suPaletteLine.incrementCounter();
                                    return;
                                }
                            } catch (Exception e) {
                                LogUtil.logDebug(getTag(), e.getMessage());
                            }
                        }
                        // As in tryShowAd, an empty candidate list returns silently, while
                        // unmatched candidates lead to the load-state failure callback.
                        if (candidates.size() == 0) {
                            return;
                        }
                    } else {
                        for (AdLoader adv2 : suPaletteLine.modules.values()) {
                            if (adv2.canShow2()) {
                                LogUtil.logVerbose(getTag(), StringDecoder.decodeSeeded(new byte[]{}, (byte) -74, new byte[]{}) + adv2.getAdKey());
                                adv2.showAdNow();
                                suPaletteLine.incrementCounter();
                                SdkBridge.saveEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74), adv2.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + AdLoader.bannerText);
                                return;
                            }
                        }
                    }
                    if (AdLoader.getLoadState() != null) {
                        AdLoader.getLoadState().notifyFailure();
                    }
                }
            });
        }
    }

    public static void tryShowTimeoutAd() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
        // Same flow again, with three differences: eligibility is isTimeoutEnabled, the action is
        // release2, and failures go to AdLoader.getSharedState(). The saved entry appends
        // AdLoader.cacheKey.
        if (!suPaletteLine.isExpiryValid()) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
            if (AdLoader.getSharedState() != null) {
                AdLoader.getSharedState().notifyFailure();
            }
        } else {
            suPaletteLine.postWithDefaultDelay(new Runnable() {
                @Override public void run() {
                    if (AppSettings.getSettings().isEnabled(AppSettings.SettingKey.AD_BLOCK)) {
                        LogUtil.logVerbose(getTag(), StringDecoder.decodeLeading((byte) -74, new byte[]{}, new byte[]{}));
                        return;
                    }
                    if (suPaletteLine.resolveMode() == AdMode.MODE_ONE || suPaletteLine.resolveMode() == AdMode.MODE_TWO) {
                        ArrayList<ScoredItem> candidates = suPaletteLine.selectAgentByTag();
                        for (int i = 0; i < candidates.size(); i++) {
                            ScoredItem cand = candidates.get(i);
                            LogUtil.logVerbose(getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + cand.getName());
                            try {
                                AdLoader adv = suPaletteLine.modules.get(cand.getName());
                                // Like tryShowAd, this ranked branch needs
                                // RemoteConfig.getFlagDefaultFalse38() to be true for any
                                // candidate to qualify.
                                if (adv != null && adv.isTimeoutEnabled() && adv.isActive2() && RemoteConfig.getFlagDefaultFalse38()) {
                                    LogUtil.logVerbose(getTag(), StringDecoder.decodeLeading((byte) -74, new byte[]{}, new byte[]{}) + cand.getName());
                                    SdkBridge.saveEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74), adv.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + AdLoader.cacheKey);
                                    adv.release2();
                                    cand.recordHit();
                                    suPaletteLine.incrementCounter();
                                    return;
                                }
                            } catch (Exception e) {
                                LogUtil.logDebug(getTag(), e.getMessage());
                            }
                        }
                        // An empty list returns without calling the shared-state failure callback.
                        if (candidates.size() == 0) {
                            return;
                        }
                    } else {
                        for (AdLoader adv2 : suPaletteLine.modules.values()) {
                            if (adv2.isTimeoutEnabled()) {
                                LogUtil.logVerbose(getTag(), StringDecoder.decodeLeading((byte) -74, new byte[]{}, new byte[]{}) + adv2.getAdKey());
                                adv2.release2();
                                suPaletteLine.incrementCounter();
                                SdkBridge.saveEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74), adv2.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + AdLoader.cacheKey);
                                return;
                            }
                        }
                    }
                    if (AdLoader.getSharedState() != null) {
                        AdLoader.getSharedState().notifyFailure();
                    }
                }
            });
        }
    }

    public static void scheduleShowTask(boolean manual, boolean persistent, boolean showToast) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
        // When the expiry check fails, the result is only a log line: no task is queued and no
        // failure callback fires.
        if (!suPaletteLine.isExpiryValid()) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
        } else {
            // ShowAdTask receives all three flags, so its runs differ only by manual, persistent
            // and showToast.
            suPaletteLine.postWithDefaultDelay(new ShowAdTask(manual, persistent, showToast));
        }
    }

    public static void showAd(boolean manual, boolean persistent) {
        // This short form always passes showToast as false.
        scheduleShowTask(manual, persistent, false);
    }

    public static void requestForcedShow() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
        // The runnable itself calls showAd, which posts again. The ShowAdTask is queued only after
        // this runnable runs, giving two passes through the default-delay queue before the manual
        // show.
        suPaletteLine.postWithDefaultDelay(new Runnable() {
            @Override public void run() {
                showAd(true, false);
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void scheduleDelayedShow() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
        // Uses postWhenReady with MS_PER_SECOND, that is 1000, rather than the default delay.
        suPaletteLine.postWhenReady(new DelayedShowTask(), MS_PER_SECOND);
    }

    @SuppressLint("NamingConventionWarning")
    public static void logStatus() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
    }

    @SuppressLint("NamingConventionWarning")
    public static void logDebugState() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
    }

    public static boolean isCooldownPassed() {
        long now = System.currentTimeMillis();
        // Mirrors isMinIntervalPassed but measures from AdLoader.accumulatedTime. Example:
        // accumulatedTime 100,000, cooldownMs 20,000, now 112,500. Because 112,500 < 120,000,
        // remaining is 7,500 / 1000 = 7 seconds and the method returns false.
        if (now < AdLoader.accumulatedTime + cooldownMs) {
            long remaining = (AdLoader.accumulatedTime + cooldownMs - now) / MS_PER_SECOND;
            LogUtil.logDebug(TAG, String.format(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), cooldownMs));
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}) + cooldownMs / MS_PER_SECOND + StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}) + remaining + StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
            return false;
        }
        // Example: at now 125,900 with the same values, elapsed is (125,900 − 100,000 − 20,000) /
        // 1000 = 5 seconds past the cooldown.
        long elapsed = (now - AdLoader.accumulatedTime - cooldownMs) / MS_PER_SECOND;
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}) + cooldownMs / MS_PER_SECOND + StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}) + elapsed + StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}));
        return true;
    }

    public static synchronized boolean canShowAd() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
        // Checks run in order and stop at the first failure: expiry first, then the minimum
        // interval, then whether any module is loaded. The cooldown gate plays no part in this
        // result.
        if (!suPaletteLine.isExpiryValid()) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}));
            return false;
        }
        if (!isMinIntervalPassed()) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}));
            return false;
        }
        // isAnyAdLoaded re-enters the class monitor that this synchronized method already holds.
        boolean anyLoaded = isAnyAdLoaded();
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}) + anyLoaded);
        return anyLoaded;
    }

    static boolean runAdFlow(boolean persistent) {
        // Each StageEntry pairs a label, a mapper that scores a module as an AdScore, and a
        // handler that acts on the module StageSelector picks. The list has at least the one entry
        // added below. It grows to eight when hasAdForm, hasBridge and isScoringEnabled are all
        // true and no ad is showing.
        List<StageEntry> tasks = new ArrayList<>();
        // Both values are read once per call into locals. The anonymous mappers capture those
        // locals, so they use the values as of this call.
        float scaleFactor = RemoteConfig.getScaleFactor();
        float minDuration = RemoteConfig.getMinDuration();
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33) + minDuration);
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}) + scaleFactor);
        StageEntry task = new StageEntry();
        // The first stage is always added. Only its mapper depends on useDefaultAction, and both
        // branches use a BoolConsumer carrying persistent.
        if (RemoteConfig.useDefaultAction()) {
            task.label = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33);
            task.mapper = new ProductMapper();
            task.handler = new BoolConsumer(persistent);
        } else {
            task.label = StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{});
            task.mapper = new NoAdAction2();
            task.handler = new BoolConsumer(persistent);
        }
        tasks.add(task);
        // This stage scales by scaleFactor and, unlike the stages after it, is added even while
        // AdLoader.adShowing is true.
        if (RemoteConfig.hasAdForm()) {
            StageEntry task2 = new StageEntry();
            task2.label = StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{});
            task2.mapper = new ScaleFunction2(scaleFactor);
            task2.handler = new BannerViewConsumer(persistent);
            tasks.add(task2);
        }
        // The flag is read again and kept in a local. The ViewSetup stage below uses minDuration
        // and is left out while an ad is showing.
        boolean hasAdForm = RemoteConfig.hasAdForm();
        if (hasAdForm) {
            StageEntry task2 = new StageEntry();
            task2.label = StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{});
            task2.mapper = new ScaleFunction2(minDuration);
            task2.handler = new ViewSetup(persistent);
            if (!AdLoader.adShowing) {
                tasks.add(task2);
            } else {
                LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
            }
        }
        // Bridge stages need both hasAdForm and hasBridge. The three blocks that follow differ
        // only in the slot number passed to getBestPrice, addToLayout and showAd: 2, 7 and 9.
        boolean hasBridge = hasAdForm && RemoteConfig.hasBridge();
        if (hasBridge) {
            StageEntry task2 = new StageEntry();
            task2.label = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33);
            task2.mapper = new ProductMapper() {
                @Override
                public AdScore apply(AdLoader adv) {
                    // Example: a best price of 1.5 with minDuration 0.8 gives max 1.5 and min 1.2.
                    // A negative price such as −1.0 leaves both at −1.0, unscaled.
                    AdScore a = new AdScore();
                    a.setMinValue(adv.getBestPrice(2));
                    a.setMaxValue(adv.getBestPrice(2));
                    if (adv.getBestPrice(2) < 0.0d) {
                        a.setMinValue(adv.getBestPrice(2));
                    } else {
                        a.setMinValue(adv.getBestPrice(2) * minDuration);
                    }
                    return a;
                }
            };
            task2.handler = new NoopAdConsumer() {
                @Override
                public void accept(AdLoader adv) {
                    LogUtil.logVerbose(getTag(), adv.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73));
                    // The view fills the footer layout with MATCH_PARENT in both directions. The
                    // same −1001 and slot values go to addToLayout and showAd.
                    adv.addToLayout(AdLoader.getFooterLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 2);
                    adv.showAd(suPaletteLine.currentActivity, -1001, 2, null);
                    // Only persistent runs report the chosen ad key to SessionGuard.
                    // AdLoader.closeOnBack is set on every run of this handler.
                    if (persistent) {
                        SessionGuard.reportError(adv.getAdKey());
                    }
                    AdLoader.closeOnBack = true;
                }
            };
            // While an ad is showing, the stage is built but not added, so StageSelector never
            // scores this slot.
            if (!AdLoader.adShowing) {
                tasks.add(task2);
            } else {
                LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}));
            }
        }
        if (hasBridge) {
            StageEntry task2 = new StageEntry();
            task2.label = StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{});
            task2.mapper = new ProductMapper() {
                @Override
                public AdScore apply(AdLoader adv) {
                    AdScore a = new AdScore();
                    // Same scoring as slot 2 but for slot 7: min is the price times minDuration
                    // unless the price is negative.
                    a.setMinValue(adv.getBestPrice(7));
                    a.setMaxValue(adv.getBestPrice(7));
                    if (adv.getBestPrice(7) < 0.0d) {
                        a.setMinValue(adv.getBestPrice(7));
                    } else {
                        a.setMinValue(adv.getBestPrice(7) * minDuration);
                    }
                    return a;
                }
            };
            task2.handler = new NoopAdConsumer() {
                @Override
                public void accept(AdLoader adv) {
                    LogUtil.logVerbose(getTag(), adv.getAdKey() + StringDecoder.decodeSeeded(new byte[]{}, (byte) -74, new byte[]{}));
                    // Shows the slot-7 view in the footer layout with the same −1001 value and
                    // fill parameters as the slot-2 stage.
                    adv.addToLayout(AdLoader.getFooterLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 7);
                    adv.showAd(suPaletteLine.currentActivity, -1001, 7, null);
                    if (persistent) {
                        SessionGuard.reportError(adv.getAdKey());
                    }
                    AdLoader.closeOnBack = true;
                }
            };
            // Dropped while AdLoader.adShowing is true, like the other bridge stages.
            if (!AdLoader.adShowing) {
                tasks.add(task2);
            } else {
                LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
            }
        }
        if (hasBridge) {
            StageEntry task2 = new StageEntry();
            task2.label = StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{});
            task2.mapper = new ProductMapper() {
                @Override
                public AdScore apply(AdLoader adv) {
                    AdScore a = new AdScore();
                    // Slot-9 version of the same price scoring. With a price of 2.0 and
                    // minDuration 0.5, min is 1.0 and max is 2.0.
                    a.setMinValue(adv.getBestPrice(9));
                    a.setMaxValue(adv.getBestPrice(9));
                    if (adv.getBestPrice(9) < 0.0d) {
                        a.setMinValue(adv.getBestPrice(9));
                    } else {
                        a.setMinValue(adv.getBestPrice(9) * minDuration);
                    }
                    return a;
                }
            };
            task2.handler = new NoopAdConsumer() {
                @Override
                public void accept(AdLoader adv) {
                    LogUtil.logVerbose(getTag(), adv.getAdKey() + StringDecoder.decodeLeading((byte) -74, new byte[]{}, new byte[]{}));
                    // Shows the slot-9 view in the footer layout the same way as the other bridge
                    // handlers.
                    adv.addToLayout(AdLoader.getFooterLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 9);
                    adv.showAd(suPaletteLine.currentActivity, -1001, 9, null);
                    if (persistent) {
                        SessionGuard.reportError(adv.getAdKey());
                    }
                    AdLoader.closeOnBack = true;
                }
            };
            // Dropped while an ad is showing, like slots 2 and 7.
            if (!AdLoader.adShowing) {
                tasks.add(task2);
            } else {
                LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}));
            }
        }
        // Scoring stages are added regardless of AdLoader.adShowing and do not depend on
        // hasAdForm.
        if (RemoteConfig.isScoringEnabled()) {
            StageEntry task2 = new StageEntry();
            task2.label = StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{});
            task2.mapper = new ProductMapper() {
                @Override
                public AdScore apply(AdLoader adv) {
                    AdScore a = new AdScore();
                    a.setMinValue(adv.getScaleRatio());
                    a.setMaxValue(adv.getScaleRatio());
                    // The string compared below is AdLoader.prefix of the module's session id.
                    String ctr = AdLoader.prefix(adv.getSessionId());
                    LogUtil.logVerbose(getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74) + ctr);
                    // A zero score from the preferred source is boosted to the top
                    if (RemoteConfig.getFlagDefaultTrue1() && adv.getScaleRatio() == 0.0d && RemoteConfig.getStringDefaultCompound1().equals(ctr)) {
                        a.setMinValue(9999.0d);
                    }
                    return a;
                }
            };
            task2.handler = new NoopAdConsumer() {
                @Override
                public void accept(AdLoader adv) {
                    LogUtil.logVerbose(getTag(), adv.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74));
                    // Runs countdownShow and then scheduleShow(0.0), and saves an entry keyed by
                    // the module's ad key after the optional SessionGuard report.
                    adv.countdownShow();
                    adv.scheduleShow(0.0d);
                    if (persistent) {
                        SessionGuard.reportError(adv.getAdKey());
                    }
                    SdkBridge.saveEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74), adv.getAdKey());
                }
            };
            tasks.add(task2);
        }
        // Second scoring stage. It scores on getMaxDuration and matches the prefix of
        // getFirstTimestamp, with the same 9999.0 boost rule when the duration is exactly 0.0.
        if (RemoteConfig.isScoringEnabled()) {
            StageEntry task2 = new StageEntry();
            task2.label = StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{});
            task2.mapper = new ProductMapper() {
                @Override
                public AdScore apply(AdLoader adv) {
                    AdScore a = new AdScore();
                    a.setMinValue(adv.getMaxDuration());
                    a.setMaxValue(adv.getMaxDuration());
                    String ctr = AdLoader.prefix(adv.getFirstTimestamp());
                    LogUtil.logVerbose(getTag(), StringDecoder.decodeSeeded(new byte[]{}, (byte) -73, new byte[]{}) + ctr);
                    if (RemoteConfig.getFlagDefaultTrue1() && adv.getMaxDuration() == 0.0d && RemoteConfig.getStringDefaultCompound1().equals(ctr)) {
                        a.setMinValue(9999.0d);
                    }
                    return a;
                }
            };
            task2.handler = new NoopAdConsumer() {
                @Override
                public void accept(AdLoader adv) {
                    LogUtil.logVerbose(getTag(), adv.getAdKey() + StringDecoder.decodeLeading((byte) -73, new byte[]{}, new byte[]{}));
                    // Cancels any pending timeout before setting it to 0.0, then saves an entry
                    // with the ad key.
                    adv.cancelTimeout();
                    adv.setTimeout(0.0d);
                    if (persistent) {
                        SessionGuard.reportError(adv.getAdKey());
                    }
                    SdkBridge.saveEntry(StringDecoder.decodeLeading((byte) -73, new byte[]{}, new byte[]{}), adv.getAdKey());
                }
            };
            tasks.add(task2);
        }
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
        // When StageSelector reports no pick, the method returns false without incrementing the
        // counter or marking a request.
        if (!StageSelector.selectBest(tasks.toArray(new StageEntry[tasks.size()]), StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}))) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
            return false;
        }
        // On success the global counter is incremented. AdLoader.markRequest runs only when
        // firstRequest is false.
        suPaletteLine.incrementCounter();
        if (!firstRequest) {
            AdLoader.markRequest();
        }
        return true;
    }

    private static void checkCounters() {
        // For each module, disableAllAds runs first. Seven independent checks then compare a
        // counter with the RemoteConfig.getIntDefault3_1() threshold, which is fetched again for
        // each check.
        for (AdLoader adv : suPaletteLine.modules.values()) {
            adv.disableAllAds();
            // The test is ≥, so a counter that overshot also resets. With a threshold of 3, counts
            // of 3 or 5 trigger the reset, while 2 does not.
            if (adv.getShownCount() >= RemoteConfig.getIntDefault3_1()) {
                LogUtil.logWarn(TAG, adv.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
                adv.setPriority(0);
                adv.setPaused2(false);
                adv.resetShownCount();
            }
            // Each check that fires logs a warning, zeroes its counter, clears a related flag and
            // makes a follow-up call. Several checks can fire for one module in a single pass.
            if (adv.getState() >= RemoteConfig.getIntDefault3_1()) {
                LogUtil.logWarn(TAG, adv.getAdKey() + StringDecoder.decodeSeeded(new byte[]{}, (byte) 33, new byte[]{}));
                adv.setSlot(0);
                adv.setRetryRequested(false);
                adv.retry();
            }
            if (adv.getRetryAttempts() >= RemoteConfig.getIntDefault3_1()) {
                LogUtil.logWarn(TAG, adv.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
                adv.setRetryCount(0);
                adv.setPaused(false);
                adv.notifyShown();
            }
            // Zeroes the level, hides the view through setVisible2(false) and then calls
            // scheduleRetry, in that order.
            if (adv.getLevel() >= RemoteConfig.getIntDefault3_1()) {
                LogUtil.logWarn(TAG, adv.getAdKey() + StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
                adv.setLevel(0);
                adv.setVisible2(false);
                adv.scheduleRetry();
            }
            if (adv.getRetryIndex() >= RemoteConfig.getIntDefault3_1()) {
                LogUtil.logWarn(TAG, adv.getAdKey() + StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
                adv.setRefreshInterval2(0);
                adv.setRestartPending(false);
                adv.requestLoad();
            }
            if (adv.getBackoffCount() >= RemoteConfig.getIntDefault3_1()) {
                LogUtil.logWarn(TAG, adv.getAdKey() + StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
                adv.setDisplayMode2(0);
                adv.setPaused3(false);
                adv.retryWithBackoff();
            }
            // Last check of the pass. The retry count reset here is also what feeds
            // setRefreshInterval(0), setVisible3(false) and scheduleRetry2 for this module.
            if (adv.getRetryCount() >= RemoteConfig.getIntDefault3_1()) {
                LogUtil.logWarn(TAG, adv.getAdKey() + StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
                adv.setRefreshInterval(0);
                adv.setVisible3(false);
                adv.scheduleRetry2();
            }
        }
    }
}

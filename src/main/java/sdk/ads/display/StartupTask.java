/*
 * Decides whether a banner may be shown now and, if so, shows one. It first resets loaders whose
 * error count reached a remote limit, then passes gates in order: the Throttle interval, an expiry
 * check, a time window and Throttle.blocked. Outside WEIGHTED and RANKED modes it shows the first
 * config-enabled loader in map order; in those modes it walks suPaletteLine's scored secondary
 * list instead. Each successful show posts a message naming the loader.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.drAverIntention;

import java.util.ArrayList;

import app.ads.banner.AdLoader;
import app.ads.banner.ScoredItem;

class StartupTask implements Runnable {
    /**
     * When true, AdLoader.hasPendingLoad is left untouched.
     */
    final boolean forced;

    StartupTask(boolean forced) {
        this.forced = forced;
    }

    @Override
    public void run() {
        for (AdLoader loader : suPaletteLine.modules.values()) {
            loader.markStopped();
            // A loader at or above the configured error limit is reset: width zero, not loaded,
            // and a fresh request; with a limit of 3, a loader at 3 errors is reset, one at 2 is
            // not.
            if (loader.getErrorCount() >= RemoteConfig.getIntDefault3_1()) {
                loader.setBannerWidth(0);
                loader.setLoaded(false);
                loader.requestAd4();
            }
        }
        LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39));
        // If the throttle interval has not passed, hiding is scheduled and nothing is shown.
        if (!Throttle.isIntervalElapsed()) {
            BannerController.scheduleHide();
            LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}));
            return;
        }
        // Set before the remaining gates, so it stays true even when a later check returns early.
        Throttle.pending = true;
        if (!suPaletteLine.isExpiryValid()) {
            LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
            return;
        }
        if (!suPaletteLine.isTimeWindowOpen()) {
            LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39));
            return;
        }
        if (Throttle.blocked) {
            LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}));
            return;
        }
        if (this.forced) {
            LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39));
        } else {
            AdLoader.hasPendingLoad = true;
            LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39));
        }
        // Any mode other than WEIGHTED or RANKED takes the simple path over the modules map in its
        // iteration order.
        if (suPaletteLine.resolveMode() != AdMode.WEIGHTED && suPaletteLine.resolveMode() != AdMode.RANKED) {
            for (AdLoader loader : suPaletteLine.modules.values()) {
                if (loader.isEnabledByConfig()) {
                    try {
                        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39), loader.getAdKey() + StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
                        // The first enabled loader ends the run whether showing succeeds or throws
                        // either caught error; later loaders are not tried.
                        loader.showBanner();
                        drAverIntention.postMessage(StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}), loader.getAdKey());
                        return;
                    } catch (NullPointerException e) {
                        LogUtil.logDebug(BannerController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
                        return;
                    } catch (NoClassDefFoundError e) {
                        LogUtil.logDebug(BannerController.logTag3, StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}));
                        return;
                    }
                }
            }
            // Reached only when no loader is enabled by config.
            return;
        }
        LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}));
        ArrayList<ScoredItem> secondaryModules = suPaletteLine.getSecondaryModules();
        // Rechecked after fetching the list; if pending has been cleared by then, nothing is
        // shown.
        if (!Throttle.pending) {
            LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + Throttle.pending);
            return;
        }
        LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + Throttle.pending);
        // Items are tried in list order; the first one with a registered, config-enabled and
        // active loader is shown and gets its hit recorded.
        for (int i = 0; i < secondaryModules.size(); i++) {
            ScoredItem item = secondaryModules.get(i);
            LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}) + item.getName());
            try {
                AdLoader loader = suPaletteLine.modules.get(item.getName());
                if (loader != null && loader.isEnabledByConfig()) {
                    if (loader.isActive2()) {
                        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39), StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}));
                        loader.showBanner();
                        item.recordHit();
                        drAverIntention.postMessage(StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}), item.getName());
                        return;
                    }
                }
            } catch (Exception e) {
                LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39), e.getMessage());
            }
        }
    }
}

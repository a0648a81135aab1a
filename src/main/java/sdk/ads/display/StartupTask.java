package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.drAverIntention;

import java.util.ArrayList;

import app.ads.banner.AdLoader;
import app.ads.banner.ScoredItem;

class StartupTask implements Runnable {
    final boolean forced;

    StartupTask(boolean z) {
        this.forced = z;
    }

    @Override
    public void run() {
        for (AdLoader loader : AdManager.modules.values()) {
            loader.markStopped();
            if (loader.getErrorCount() >= RemoteConfig.getIntDefault3_1()) {
                loader.setBannerWidth(0);
                loader.setLoaded(false);
                loader.requestAd4();
            }
        }
        LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39));
        if (!Throttle.isIntervalElapsed()) {
            OverlayController.scheduleHide();
            LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}));
            return;
        }
        Throttle.pending = true;
        if (!AdManager.isExpiryValid()) {
            LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
            return;
        }
        if (!AdManager.isTimeWindowOpen()) {
            LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39));
            return;
        }
        if (Throttle.blocked) {
            LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}));
            return;
        }
        if (this.forced) {
            LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39));
        } else {
            AdLoader.hasPendingLoad = true;
            LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39));
        }
        if (AdManager.resolveMode() != AdMode.WEIGHTED && AdManager.resolveMode() != AdMode.RANKED) {
            for (AdLoader loader : AdManager.modules.values()) {
                if (loader.isEnabledByConfig()) {
                    try {
                        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 39), loader.getAdKey() + StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
                        loader.showBanner();
                        drAverIntention.postMessage(StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}), loader.getAdKey());
                        return;
                    } catch (NullPointerException e) {
                        LogUtil.logDebug(OverlayController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
                        return;
                    } catch (NoClassDefFoundError e) {
                        LogUtil.logDebug(OverlayController.logTag3, StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}));
                        return;
                    }
                }
            }
            return;
        }
        LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}));
        ArrayList<ScoredItem> secondaryModules = AdManager.getSecondaryModules();
        if (!Throttle.pending) {
            LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + Throttle.pending);
            return;
        }
        LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + Throttle.pending);
        for (int i = 0; i < secondaryModules.size(); i++) {
            ScoredItem item = secondaryModules.get(i);
            LogUtil.logVerbose(OverlayController.logTag3, StringDecoder.decodeSeeded(new byte[]{}, (byte) 39, new byte[]{}) + item.getName());
            try {
                AdLoader loader = AdManager.modules.get(item.getName());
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

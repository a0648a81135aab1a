package sdk.ads.display;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

class BannerPlacer implements Runnable {

    final AdLoader banner;

    BannerPlacer(AdLoader adLoader) {
        this.banner = adLoader;
    }

    @Override
    public void run() {
        if (BannerState.layoutParams == null) {
            // centered horizontally, pinned to the parent's top (10) or bottom (12)
            BannerState.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            BannerState.layoutParams.addRule(14);
            BannerState.layoutParams.addRule(BannerState.enabled ? 10 : 12);
            LogUtil.logVerbose(BannerState.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + BannerState.enabled);
        }
        if (AdLoader.getHeaderLayout() == null) {
            AdLoader.setTopLayout(new RelativeLayout(AdManager.currentActivity));
            if (!BannerState.isShowing) {
                BannerState.isShowing = true;
                AdManager.currentActivity.addContentView(AdLoader.getHeaderLayout(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (BannerState.enabled) {
            AdLoader.getHeaderLayout().setGravity(48);
        } else {
            AdLoader.getHeaderLayout().setGravity(80);
        }
        LogUtil.logVerbose(BannerState.logTag3, this.banner.getAdKey() + StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + this.banner.isActive2());
        if (!this.banner.isActive2() && (AdManager.resolveMode() != AdMode.READY)) {
            return;
        }
        this.banner.loadFallback(AdManager.currentActivity);
        try {
            LogUtil.logVerbose(BannerState.logTag3, this.banner.getAdKey() + StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
            this.banner.attachToLayout(AdLoader.getHeaderLayout(), BannerState.layoutParams);
        } catch (IllegalStateException e) {
            LogUtil.logDebug(BannerState.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
        }
        this.banner.resetState5();
    }
}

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
        if (BannerController.layoutParams == null) {
            // centered horizontally, pinned to the parent's top (10) or bottom (12)
            BannerController.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            BannerController.layoutParams.addRule(14);
            BannerController.layoutParams.addRule(BannerController.enabled ? 10 : 12);
            LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + BannerController.enabled);
        }
        if (AdLoader.getHeaderLayout() == null) {
            AdLoader.setTopLayout(new RelativeLayout(suPaletteLine.currentActivity));
            if (!BannerController.isShowing) {
                BannerController.isShowing = true;
                suPaletteLine.currentActivity.addContentView(AdLoader.getHeaderLayout(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (BannerController.enabled) {
            AdLoader.getHeaderLayout().setGravity(48);
        } else {
            AdLoader.getHeaderLayout().setGravity(80);
        }
        LogUtil.logVerbose(BannerController.logTag3, this.banner.getAdKey() + StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + this.banner.isActive2());
        if (!this.banner.isActive2() && (suPaletteLine.resolveMode() != AdMode.READY)) {
            return;
        }
        this.banner.loadFallback(suPaletteLine.currentActivity);
        try {
            LogUtil.logVerbose(BannerController.logTag3, this.banner.getAdKey() + StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
            this.banner.attachToLayout(AdLoader.getHeaderLayout(), BannerController.layoutParams);
        } catch (IllegalStateException e) {
            LogUtil.logDebug(BannerController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
        }
        this.banner.resetState5();
    }
}

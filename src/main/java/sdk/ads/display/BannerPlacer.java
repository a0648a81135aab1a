/*
 * Places a banner into a full-screen RelativeLayout overlay on the current activity, aligned to
 * the top when BannerController.enabled is true and to the bottom otherwise. The banner is
 * attached unless it is inactive and the resolved mode is not ACTIVE.
 */
package sdk.ads.display;

import android.view.Gravity;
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
        // The params are built once and cached in BannerController, so a later change to enabled
        // keeps the old alignment rule; only the gravity below is reapplied on each run.
        if (BannerController.layoutParams == null) {
            BannerController.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            BannerController.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            BannerController.layoutParams.addRule(BannerController.enabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            LogUtil.logVerbose(BannerController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + BannerController.enabled);
        }
        if (AdLoader.getHeaderLayout() == null) {
            AdLoader.setTopLayout(new RelativeLayout(suPaletteLine.currentActivity));
            // The isShowing flag stops the overlay from being added to the activity a second time.
            if (!BannerController.isShowing) {
                BannerController.isShowing = true;
                suPaletteLine.currentActivity.addContentView(AdLoader.getHeaderLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (BannerController.enabled) {
            AdLoader.getHeaderLayout().setGravity(Gravity.TOP);
        } else {
            AdLoader.getHeaderLayout().setGravity(Gravity.BOTTOM);
        }
        LogUtil.logVerbose(BannerController.logTag3, this.banner.getAdKey() + StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}) + this.banner.isActive2());
        // Return early only when the banner is inactive and the mode is not ACTIVE; an inactive
        // banner in ACTIVE mode is still loaded and attached.
        if (!this.banner.isActive2() && (suPaletteLine.resolveMode() != AdMode.ACTIVE)) {
            return;
        }
        this.banner.loadFallback(suPaletteLine.currentActivity);
        // An IllegalStateException from attaching is logged and swallowed, so resetState5 still
        // runs.
        try {
            LogUtil.logVerbose(BannerController.logTag3, this.banner.getAdKey() + StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
            this.banner.attachToLayout(AdLoader.getHeaderLayout(), BannerController.layoutParams);
        } catch (IllegalStateException e) {
            LogUtil.logDebug(BannerController.logTag3, StringDecoder.decodeLeading((byte) 39, new byte[]{}, new byte[]{}));
        }
        this.banner.resetState5();
    }
}

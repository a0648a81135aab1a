/*
 * Prepares banner display on the current activity, keeping its state in static fields of
 * BannerController, AdLoader and suPaletteLine. It stores the activity and installs callbacks that
 * pass ad failure, load and click on to BannerController. It then creates a full-screen header
 * RelativeLayout and adds it to the activity. On the first run it also builds shared layout params
 * that place banners at the top or bottom. Each loader that is active, or every loader when
 * suPaletteLine resolves to AdMode.ACTIVE, then loads a fallback and is attached to the header
 * layout.
 */
package sdk.ads.display;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import app.ads.banner.AdLoader;
import app.ads.banner.NativeAdCallback;

class LayoutInitTask implements Runnable {
    LayoutInitTask() {
    }

    @Override
    public void run() {
        // Throttle.markTime is skipped whenever this remote flag is true.
        if (!RemoteConfig.getFlagDefaultFalse30()) {
            Throttle.markTime();
        }
        BannerController.pendingShow = true;
        // The activity is stored before anything below uses it to build views and load ads.
        suPaletteLine.currentActivity = drAverIntention.getCurrentActivity();
        AdLoader.setDataLoader(new NativeAdCallback() {
            @Override
            public void onFailed() {
                BannerController.hide();
            }

            @Override
            public void onLoaded() {
                BannerController.setShown(true);
            }

            @Override
            public void onClicked() {
                BannerController.setLoading(true);
            }
        });
        if (AdLoader.getHeaderLayout() == null) {
            AdLoader.setTopLayout(new RelativeLayout(suPaletteLine.currentActivity));
            // isShowing guards addContentView, so the header is added to an activity at most once;
            // if the layout reference is null again later, a new layout is created but not added.
            if (!BannerController.isShowing) {
                BannerController.isShowing = true;
                Activity activity = suPaletteLine.currentActivity;
                RelativeLayout headerLayout = AdLoader.getHeaderLayout();
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                activity.addContentView(headerLayout, layoutParams);
            }
        }
        // The params are built only while null, so the placement setup and the attach loop below
        // run once until something clears them.
        if (BannerController.layoutParams == null) {
            BannerController.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            BannerController.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            BannerController.layoutParams.addRule(BannerController.enabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            LogUtil.logDebug(BannerController.logTag3, StringDecoder.decodeLeading((byte) 40, new byte[]{}, new byte[]{}) + BannerController.enabled);
            if (BannerController.enabled) {
                AdLoader.getHeaderLayout().setGravity(Gravity.TOP);
            } else {
                AdLoader.getHeaderLayout().setGravity(Gravity.BOTTOM);
            }
            for (AdLoader loader : suPaletteLine.modules.values()) {
                if (loader.isActive2() || suPaletteLine.resolveMode() == AdMode.ACTIVE) {
                    LogUtil.logDebug(BannerController.logTag3, loader.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 40));
                    loader.loadFallback(suPaletteLine.currentActivity);
                    // An IllegalStateException from attaching is caught and logged, so one failing
                    // loader does not stop the remaining loaders from being attached.
                    try {
                        loader.attachToLayout(AdLoader.getHeaderLayout(), BannerController.layoutParams);
                    } catch (IllegalStateException e) {
                        LogUtil.logDebug(BannerController.logTag3, StringDecoder.decodeLeading((byte) 40, new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    }
}

package sdk.ads.display;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import app.ads.banner.AdLoader;

/**
 * Runnable that installs the loader-wide exit and banner listeners, ensures an activity is stored,
 * and records whether a remote config value equals an expected string. It then runs the full
 * initialization sequence on each active loader, or on all loaders in ALL mode, and marks
 * initialization done.
 */
class InitTask implements Runnable {

    InitTask() {
    }

    @Override
    public void run() {
        try {
            AdLoader.setListener(new ExitCallback(this));
            // Fills the activity only when none is stored yet, unlike the refresh task, which
            // always overwrites it.
            if (suPaletteLine.currentActivity == null){
                suPaletteLine.currentActivity = drAverIntention.getCurrentActivity();
            }
            AdLoader.setBannerListener(new SessionCallback(this));
            AdInitState.isFirstLoad = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38).equals(RemoteConfig.getRawString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38)));
            // Logging has its own try so that a logging failure cannot skip the loader
            // initialization below.
            try {
                LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38) + AdInitState.isFirstLoad);
            } catch (Exception e) {
                LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38), e.getMessage());
            }

            // Each loader gets all eight calls in this fixed order before the next loader starts.
            for(AdLoader module: suPaletteLine.modules.values()){
                if(module.isActive2() || suPaletteLine.resolveMode() == AdMode.ALL){
                    module.initAd(suPaletteLine.currentActivity);
                    module.loadAd(suPaletteLine.currentActivity);
                    module.startLoad(suPaletteLine.currentActivity);
                    module.prepareView(suPaletteLine.currentActivity);
                    module.showAd2(suPaletteLine.currentActivity);
                    module.preloadAd(suPaletteLine.currentActivity);
                    module.attachActivity(suPaletteLine.currentActivity);
                    module.showAd(suPaletteLine.currentActivity);
                }
            }
            // Reached only when every loader call succeeded; an exception in any loader jumps to
            // the outer catch and leaves the flag as it was.
            AdInitState.initialized = true;
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) 38, new byte[]{}), e.getMessage());
        }
    }
}

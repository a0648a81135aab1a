package sdk.ads.display;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import app.ads.banner.AdLoader;

class InitTask implements Runnable {

    InitTask() {
    }

    @Override
    public void run() {
        try {
            AdLoader.setListener(new ExitCallback(this));
            if (AdManager.currentActivity == null){
                AdManager.currentActivity = drAverIntention.getCurrentActivity();
            }
            AdLoader.setBannerListener(new SessionCallback(this));
            AdInitState.isFirstLoad = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38).equals(RemoteConfig.getRawString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38)));
            try {
                LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38) + AdInitState.isFirstLoad);
            } catch (Exception e) {
                LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38), e.getMessage());
            }

            for(AdLoader module: AdManager.modules.values()){
                if(module.isActive2() || AdManager.resolveMode() == AdMode.ALL){
                    module.initAd(AdManager.currentActivity);
                    module.loadAd(AdManager.currentActivity);
                    module.startLoad(AdManager.currentActivity);
                    module.prepareView(AdManager.currentActivity);
                    module.showAd2(AdManager.currentActivity);
                    module.preloadAd(AdManager.currentActivity);
                    module.attachActivity(AdManager.currentActivity);
                    module.showAd(AdManager.currentActivity);
                }
            }
            AdInitState.initialized = true;
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) 38, new byte[]{}), e.getMessage());
        }
    }
}

/*
 * Runnable that refreshes every loader in suPaletteLine.modules against the current activity. A
 * loader is handled when it reports isActive2 or when the shared resolved mode is AdMode.ACTIVE. A
 * handled loader gets a cached load if it has not shown an ad, and an activity call if it is not
 * loaded. The two checks are independent, so one loader can receive both calls.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

class StateRefreshTask implements Runnable {

	final AppOpenAdManager owner;

	StateRefreshTask(AppOpenAdManager owner){
		this.owner=owner;
	}

	@Override
	public void run() {
		try{
			LogUtil.logVerbose(AppOpenAdManager.TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 120)+ suPaletteLine.modules.values().size());
			for(AdLoader loader:suPaletteLine.modules.values() ){
				LogUtil.logVerbose(AppOpenAdManager.TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 120)+loader.isActive2()+StringDecoder.decodeLeading((byte) 120, new byte[]{}, new byte[]{})+ suPaletteLine.resolveMode());
				// resolveMode is read again for each loader, so a mode change during the loop
				// affects only later loaders.
				if (loader.isActive2() || suPaletteLine.resolveMode() == AdMode.ACTIVE) {
					if(!loader.isAdShown()){
						LogUtil.logWarn(AppOpenAdManager.TAG, StringDecoder.decodeLeading((byte) 120, new byte[]{}, new byte[]{})+loader.getAdKey()+ StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 120));
						loader.loadCached(suPaletteLine.currentActivity);
					}
					if(!loader.isLoaded()){
						LogUtil.logWarn(AppOpenAdManager.TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 120)+loader.getAdKey()+ StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 120));
						loader.activity(suPaletteLine.currentActivity);
					}
				}
			}
		}catch(Exception e){
			// An exception from any loader ends the loop for the remaining ones, and only its
			// message is logged.
			LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) 120, new byte[]{}), e.getMessage());
		}
	}
}

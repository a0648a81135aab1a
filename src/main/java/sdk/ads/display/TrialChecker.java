/*
 * Config callback that, when checks run, resets reNaIter once while no pending guidance, session
 * start or banner show is flagged. It then applies the remote-config value to AdLoader as the
 * retry limit.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.oxyTrue.AdShowController;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.config.ConfigCallback;

import app.ads.banner.AdLoader;

class TrialChecker implements ConfigCallback {

	@Override
	public void runChecks() {
		LogUtil.logVerbose(reNaIter.getTag(), StringDecoder.decodeSeeded(new byte[]{}, (byte) -18, new byte[]{}));
		LogUtil.logVerbose(reNaIter.getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -18) + reNaIter.needsReset + StringDecoder.decodeSeeded(new byte[]{}, (byte) -18, new byte[]{}) + AdShowController.guidanceRequested + StringDecoder.decodeSeeded(new byte[]{}, (byte) -18, new byte[]{}) + SessionGuard.startPending + StringDecoder.decodeSeeded(new byte[]{}, (byte) -18, new byte[]{}) + BannerController.pendingShow);
		// needsReset is set right after init2, so later runs skip the reset while it stays set.
		// Any of the other three flags defers the reset to a later run.
		if(!reNaIter.needsReset&&!AdShowController.guidanceRequested&&!SessionGuard.startPending&&!BannerController.pendingShow) {
			reNaIter.init2();
			reNaIter.needsReset=true;
		}
		// A zero or negative value leaves the current limit unchanged; a value of 5 sets the limit
		// to 5.
		int fetchedTimeout = RemoteConfig.getIntWithFallback();
		if(fetchedTimeout>0)
			AdLoader.setRetryLimit(fetchedTimeout);
	}
}

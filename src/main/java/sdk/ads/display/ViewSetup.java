/*
 * Ad consumer that places a loader's view at full width and height in the footer layout, shows it
 * on the current activity, and can report the loader's key to SessionGuard afterwards.
 */
package sdk.ads.display;

import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

public class ViewSetup extends NoopAdConsumer {

	final boolean dismissAfter;

	public ViewSetup(boolean dismissAfter){
		this.dismissAfter=dismissAfter;
	}

	@Override
	public void accept(AdLoader loader) {
		LogUtil.logVerbose(reNaIter.getTag(), loader.getAdKey() + StringDecoder.decodeLeading((byte) 38, new byte[]{}, new byte[]{}));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// addToLayout runs before showAd, and both calls receive the same -10001 and 11 values.
		loader.addToLayout(AdLoader.getFooterLayout(), layoutParams, -10001, 11);
		loader.showAd(suPaletteLine.currentActivity, -10001, 11, null);
		// When dismissAfter is false, the ad is shown and nothing is reported.
		if(dismissAfter){
			SessionGuard.reportError(loader.getAdKey());
		}
	}
}

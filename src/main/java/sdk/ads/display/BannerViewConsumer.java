/*
 * Adds a loader's ad to the footer layout of the current activity, filling it, shows the ad, and
 * can then report the loader's key.
 */
package sdk.ads.display;

import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

public class BannerViewConsumer extends NoopAdConsumer {

    final boolean closeAfter;

    public BannerViewConsumer(boolean closeAfter) {
        this.closeAfter = closeAfter;
    }

    @Override
    public void accept(AdLoader loader) {
        LogUtil.logVerbose(reNaIter.getTag(), loader.getAdKey() + StringDecoder.decodeLeading((byte) -73, new byte[]{}, new byte[]{}));
        loader.addToFooter(AdLoader.getFooterLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 6);
        loader.showAd(suPaletteLine.currentActivity, -1001, 6, null);
        // closeAfter is fixed at construction and decides whether the key goes to
        // SessionGuard.reportError after showing.
        if (this.closeAfter) {
            SessionGuard.reportError(loader.getAdKey());
        }
    }
}

package sdk.ads.display;

import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

class BannerViewConsumer extends AdConsumer {

    final boolean closeAfter;

    BannerViewConsumer(boolean closeAfter) {
        this.closeAfter = closeAfter;
    }

    @Override
    public void accept(AdLoader loader) {
        LogUtil.logVerbose(TagProvider.getTag(), loader.getAdKey() + StringDecoder.decodeLeading((byte) -73, new byte[]{}, new byte[]{}));
        loader.addToFooter(AdLoader.getFooterLayout(), new RelativeLayout.LayoutParams(-1, -1), -1001, 6);
        loader.showAd(AdManager.currentActivity, -1001, 6, null);
        if (this.closeAfter) {
            SessionGuard.reportError(loader.getAdKey());
        }
    }
}

/*
 * Handles an ad loader by logging its key, attaching it to the activity held in suPaletteLine and
 * setting its refresh interval to zero; when constructed with enabled true, it also passes the key
 * to SessionGuard.reportError.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

public class BoolConsumer extends NoopAdConsumer {
    final boolean enabled;

    public BoolConsumer(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public void accept(AdLoader loader) {
        LogUtil.logVerbose(reNaIter.getTag(), loader.getAdKey() + StringDecoder.decodeLeading((byte) 38, new byte[]{}, new byte[]{}));
        loader.attachToActivity(suPaletteLine.currentActivity);
        loader.setRefreshInterval(0.0d);
        if (this.enabled) {
            SessionGuard.reportError(loader.getAdKey());
        }
    }
}

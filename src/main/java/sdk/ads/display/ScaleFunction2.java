/*
 * Maps an ad loader to an AdScore whose max value is the loader's duration and whose min value is
 * derived from that duration.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import app.ads.banner.AdLoader;

public class ScaleFunction2 extends ProductMapper {
    final float scale;

    public ScaleFunction2(float scale) {
        super();
        this.scale = scale;
    }

    @Override
    public AdScore apply(AdLoader loader) {
        AdScore result = new AdScore();
        result.setMinValue(loader.getDuration());
        result.setMaxValue(loader.getDuration());
        String prefix = AdLoader.prefix(loader.getPlacementId());
        LogUtil.logVerbose(reNaIter.getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 38) + prefix);
        // With the remote flag on, a duration of exactly 0 and a placement prefix equal to the
        // remote string, min becomes 9999. A negative duration is kept as is. Otherwise it is
        // scaled, so a duration of 2.0 with scale 1.5 gives 3.0.
        if (RemoteConfig.getFlagDefaultTrue1() && loader.getDuration() == 0.0d && RemoteConfig.getStringDefaultCompound1().equals(prefix)) {
            result.setMinValue(9999.0d);
        } else if (loader.getDuration() < 0.0d) {
            result.setMinValue(loader.getDuration());
        } else {
            result.setMinValue(loader.getDuration() * this.scale);
        }
        return result;
    }
}

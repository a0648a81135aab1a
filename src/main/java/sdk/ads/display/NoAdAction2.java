/*
 * Turns an ad loader into an AdScore whose min and max both start at the loader's last eCPM.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import app.ads.banner.AdLoader;

/**
 * Function that maps an ad loader to a score built from its last eCPM.
 */
public class NoAdAction2 extends ProductMapper {
    @Override
    public AdScore apply(AdLoader adLoader) {
        AdScore result = new AdScore();
        result.setMinValue(adLoader.getLastEcpm());
        result.setMaxValue(adLoader.getLastEcpm());
        String prefix = AdLoader.prefix(adLoader.getPlacementId2());
        LogUtil.logVerbose(RankingStore.TAG,
                StringDecoder.decodeLeading((byte) 38,
                new byte[]{},
                new byte[]{}) + prefix);
        // All three conditions must hold to raise only the min. For example, a last eCPM of 0.0
        // with the flag on and a matching placement prefix gives min 9999.0 and max 0.0.
        if (RemoteConfig.getFlagDefaultTrue1() && adLoader.getLastEcpm() == 0.0d && RemoteConfig.getStringDefaultCompound1().equals(prefix)) {
            result.setMinValue(9999.0d);
        }
        return result;
    }
}

/*
 * Maps each loader to an AdScore whose minimum and maximum both come from getBestPrice(7), called
 * once for each bound.
 */
package forMet.eaAccuracyPleasant.oxyTrue.ads;

import sdk.ads.display.AdScore;
import sdk.ads.display.ProductMapper;

import app.ads.banner.AdLoader;

class SessionInfoMapper extends ProductMapper {
    @Override
    public AdScore apply(AdLoader loader) {
        AdScore score = new AdScore();
        score.setMinValue(loader.getBestPrice(7));
        score.setMaxValue(loader.getBestPrice(7));
        return score;
    }
}

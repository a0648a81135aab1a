/*
 * Maps a loader to an AdScore whose minimum and maximum are both that loader's getBestPrice(2), so
 * the range always has zero width.
 */
package forMet.eaAccuracyPleasant.oxyTrue.ads;

import sdk.ads.display.ProductMapper;
import sdk.ads.display.AdScore;

import app.ads.banner.AdLoader;

class RangeMapper extends ProductMapper {

    @Override
    public AdScore apply(AdLoader module) {
        AdScore holder = new AdScore();
        holder.setMinValue(module.getBestPrice(2));
        holder.setMaxValue(module.getBestPrice(2));
        return holder;
    }

}

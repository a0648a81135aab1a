package forMet.eaAccuracyPleasant.oxyTrue.ads;

import sdk.ads.display.ProductMapper;
import sdk.ads.display.RangeHolder;

import app.ads.banner.AdLoader;

class RangeMapper extends ProductMapper {

    @Override
    public RangeHolder apply(AdLoader module) {
        RangeHolder holder = new RangeHolder();
        holder.setMinValue(module.getBestPrice(2));
        holder.setMaxValue(module.getBestPrice(2));
        return holder;
    }

}

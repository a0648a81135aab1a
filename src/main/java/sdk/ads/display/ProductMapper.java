package sdk.ads.display;

import androidx.arch.core.util.Function;

import app.ads.banner.AdLoader;

/**
 * Function that maps an ad loader to a score.
 */
public class ProductMapper implements Function<AdLoader, AdScore> {
    @Override
    public AdScore apply(AdLoader adLoader) {
        return new AdScore();
    }
}

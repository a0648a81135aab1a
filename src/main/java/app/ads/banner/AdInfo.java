/*
 * Plain holder for an ad's format, its MaxAd object and its ad unit id. Each field has a getter
 * and a setter with no checks, and every field starts as null.
 */
package app.ads.banner;

import com.applovin.mediation.MaxAd;

public class AdInfo {
    private String adFormat;
    private MaxAd ad;
    private String adUnitId;

    public String getAdFormat() {
        return adFormat;
    }

    public MaxAd getAd() {
        return ad;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAd(MaxAd ad) {
        this.ad = ad;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Stand-in for the AppLovin MAX SDK (not served here): the loaded-ad interface, called members only.
 */
public interface MaxAd {
    String getAdReviewCreativeId();

    String getAdUnitId();

    String getAdValue(String key);

    String getAdValue(String key, String defaultValue);

    String getCreativeId();

    String getDspId();

    String getDspName();

    MaxAdFormat getFormat();

    MaxNativeAd getNativeAd();

    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    long getRequestLatencyMillis();

    double getRevenue();

    String getRevenuePrecision();

    AppLovinSdkUtils.Size getSize();

    MaxAdWaterfallInfo getWaterfall();
}

package com.applovin.mediation.adapter.listeners;

import android.os.Bundle;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.nativeAds.MaxNativeAd;

/**
 * Stand-in for the AppLovin MAX adapter API (not served here).
 */
public interface MaxNativeAdAdapterListener {
    void onNativeAdLoaded(MaxNativeAd ad, Bundle extraInfo);

    void onNativeAdLoadFailed(MaxAdapterError error);

    void onNativeAdDisplayed(Bundle extraInfo);
}

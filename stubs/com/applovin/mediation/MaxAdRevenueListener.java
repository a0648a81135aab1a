package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (not served here).
 */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}

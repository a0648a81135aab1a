package com.applovin.mediation.adapter.parameters;

/**
 * Stand-in for the AppLovin MAX adapter API (not served here).
 */
public interface MaxAdapterSignalCollectionParameters {
    String getAdUnitId();
}

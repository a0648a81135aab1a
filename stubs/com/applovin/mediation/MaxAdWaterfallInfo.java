package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (not served here): used as a type only.
 */
public interface MaxAdWaterfallInfo {
}

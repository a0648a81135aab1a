package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (not served here): a load or show error.
 */
public interface MaxError {
    int getCode();

    String getMessage();
}

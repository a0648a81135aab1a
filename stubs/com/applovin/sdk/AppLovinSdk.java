package com.applovin.sdk;

/**
 * Stand-in for the AppLovin MAX SDK (not served here): used as a type only.
 */
public class AppLovinSdk {
}

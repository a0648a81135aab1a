package com.applovin.mediation.adapter.listeners;

/**
 * Stand-in for the AppLovin MAX adapter API (not served here): used as a type only.
 */
public interface MaxAdViewAdapterListener {
}

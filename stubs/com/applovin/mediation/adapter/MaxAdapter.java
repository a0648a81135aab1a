package com.applovin.mediation.adapter;

/**
 * Stand-in for the AppLovin MAX adapter API (not served here).
 */
public interface MaxAdapter {
    enum InitializationStatus {
        INITIALIZED_FAILURE, INITIALIZED_SUCCESS
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }
}

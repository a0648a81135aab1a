package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin MAX adapter API (not served here): what the SDK hands an adapter for a load.
 */
public interface MaxAdapterResponseParameters {
    String getThirdPartyAdPlacementId();

    Bundle getCustomParameters();

    Bundle getServerParameters();

    String getBidResponse();
}

package forMet.eaAccuracyPleasant.oxyTrue;

import sdk.ads.display.suPaletteLine;

// The ad registry under the name its callers use.
public class AdHub extends suPaletteLine {
}

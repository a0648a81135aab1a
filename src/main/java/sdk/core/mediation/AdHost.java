package sdk.core.mediation;

import sdk.ads.display.suPaletteLine;

// The ad registry under the name its callers use.
public class AdHost extends suPaletteLine {
}

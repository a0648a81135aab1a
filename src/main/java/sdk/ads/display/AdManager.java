package sdk.ads.display;

// The ad registry under the name its callers use.
public class AdManager extends suPaletteLine {
}

package sdk.ads.display;

// The ad registry under the name its callers use.
public class PaletteLine extends suPaletteLine {
}

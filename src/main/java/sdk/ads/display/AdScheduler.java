package sdk.ads.display;

// The module hub under the name its callers use.
public class AdScheduler extends reNaIter {
}

package app.ads.banner;

/** For the ad controllers' tests in other packages: what the ad SDK does when an ad of a type fills. */
public class TestAds {
    // No ad on screen, none closed or canceled lately, no cooldown.
    public static void reset() {
        AdLoader.adShowing = false;
        AdLoader.closedAt = 0;
        AdLoader.canceledAt = 0;
        AdLoader.intervalStart = 0;
        AdLoader.retryLimit = 0;
        AdLoader.currentMillis = 0;
        AdLoader.closeRequested = false;
    }

    public static void fill(AdLoader loader, int type, double revenue) {
        int slot = loader.addAdUnit(type, "test", "unit-" + type, "NATIVE", "test");
        AdLoaderTest.idle();
        AdLoaderTest.fill(loader, slot, type, AdLoaderTest.ad(loader, "network-" + type, revenue));
    }
}

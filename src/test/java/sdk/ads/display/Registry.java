/*
 * Resets the static state that suPaletteLine, BannerController, SessionGuard, AdInitState,
 * AdShowController and TestAds share across the ad tests, and adds active modules to
 * suPaletteLine.modules. Tests call reset first, then add and setMode. shown returns
 * suPaletteLine.counter, which the tests compare after a show.
 */
package sdk.ads.display;

import android.os.SystemClock;

import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

import app.ads.banner.AdLoader;
import app.ads.banner.TestAds;
import forMet.eaAccuracyPleasant.oxyTrue.AdShowController;

/** For the ad controllers' tests: the shared registry emptied, and started long enough ago to show ads. */
public class Registry {
    public static void reset() {
        suPaletteLine.modules.clear();
        suPaletteLine.moduleOrder = null;
        suPaletteLine.moduleRegistry = new RankingStore();
        suPaletteLine.currentActivity = null;
        suPaletteLine.remoteEnabled = false;
        suPaletteLine.lifecycleNotified = false;
        suPaletteLine.paused = false;
        suPaletteLine.mode = null;
        suPaletteLine.counter = 0;
        suPaletteLine.lastShowMillis = 0;
        // The fake clock is moved forward by the expiry span first, so subtracting the same span
        // on the next line cannot give a time before the clock started.
        ShadowSystemClock.advanceBy(Duration.ofMillis(RemoteConfig.getExpiryMillis()));
        suPaletteLine.initMillis = SystemClock.elapsedRealtime() - RemoteConfig.getExpiryMillis();
        AdInitState.initialized = false;
        BannerController.pendingShow = false;
        SessionGuard.startPending = false;
        SessionGuard.enterPending = false;
        AdShowController.guidanceRequested = false;
        TestAds.reset();
    }

    public static AdLoader add(String name) {
        AdLoader loader = new AdLoader(name);
        // Modules added here are active; a test that needs an inactive module puts it into the map
        // directly.
        loader.setActive(true);
        suPaletteLine.modules.put(name, loader);
        return loader;
    }

    public static void setMode(AdMode mode) {
        suPaletteLine.mode = mode;
    }

    public static int shown() {
        return suPaletteLine.counter;
    }
}

/*
 * Exercises AdShowController under Robolectric: when a show is allowed, the interstitial path, and
 * a full show. setUp gives each test a fresh Registry and zeroed AdLoader statics. Runnables
 * handed to drAverIntention's dispatcher are collected in toGame instead of being run. Work the
 * controller posts only runs when idle() drains the main looper, so each assertion about a show
 * follows an idle().
 */
package forMet.eaAccuracyPleasant.oxyTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.banner.AdLoader;
import app.ads.banner.TestAds;
import sdk.ads.display.AdMode;
import sdk.ads.display.Registry;
import sdk.ads.display.suPaletteLine;

@RunWith(RobolectricTestRunner.class)
public class AdShowControllerTest {

    /**
     * Holds every Runnable the dispatcher receives; the last test counts them.
     */
    private final List<Runnable> toGame = new ArrayList<>();

    /**
     * Runs everything queued on the paused main looper, including work the controller posts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        siteGrow.init(RuntimeEnvironment.getApplication());
        Registry.reset();
        // The impression time, cooldown start and showing flag are reset so no test inherits an
        // impression or cooldown from another.
        AdLoader.impressionCount = 0;
        AdLoader.accumulatedTime = 0;
        AdLoader.adShowing = false;
        // tearDown puts null back so the capture does not outlive the test.
        drAverIntention.setDispatcher(toGame::add);
    }

    @After
    public void tearDown() {
        drAverIntention.setDispatcher(null);
        // Clears the failure callback the interstitial test installs.
        AdLoader.setLoadState(null);
    }

    @Test
    public void theShowWaitsForALoadedAdAndTheIntervalSinceTheLastImpression() {
        // No module holds an ad yet, so the check fails until the fill below.
        assertFalse(AdShowController.canShowAd());
        TestAds.fill(Registry.add("max"), 7, 0.002);
        assertTrue(AdShowController.canShowAd());

        AdShowController.setMinIntervalSeconds(60);
        AdShowController.setCooldownSeconds(30);
        idle();
        // Records the impression, so the 60 s minimum interval blocks the next check.
        AdShowController.markAdImpression();
        assertFalse(AdShowController.canShowAd());
        // impressionCount acts as the impression time in milliseconds; moving it back 61 000 ms
        // puts it past the 60 s interval.
        AdLoader.impressionCount -= 61_000;
        assertTrue(AdShowController.canShowAd());

        // accumulatedTime is the cooldown's start: set to now, 30 s have not passed; moved back 31
        // 000 ms, they have.
        AdLoader.accumulatedTime = System.currentTimeMillis();
        assertFalse(AdShowController.isCooldownPassed());
        AdLoader.accumulatedTime -= 31_000;
        assertTrue(AdShowController.isCooldownPassed());
    }

    @Test
    public void anInterstitialComesFromTheRankedModulesElseTheGameIsToldItFailed() {
        // A one-element array lets the lambda change the count.
        int[] failures = new int[1];
        AdLoader.setLoadState(() -> failures[0]++);
        AdShowController.tryShowInterstitial();
        idle();
        // With no module registered, the failure callback runs once after the looper drains.
        assertEquals(1, failures[0]);

        AdLoader loader = Registry.add("max");
        TestAds.fill(loader, 7, 0.002);
        Registry.setMode(AdMode.MODE_ONE);
        // Under MODE_ONE the recorded score puts max among the ranked modules.
        suPaletteLine.moduleRegistry.recordScore("max", 5);
        AdShowController.tryShowInterstitial();
        idle();
        // The ad is used up, the registry counts one show, and the failure count stays at 1.
        assertFalse(loader.canShow2());
        assertEquals(1, Registry.shown());
        assertEquals(1, failures[0]);
    }

    // The best stage's module shows; a persistent caller has it reported to the game.
    @Test
    public void aShowRunsTheBestScoringModuleAndReportsItForAPersistentCaller() {
        AdLoader loader = Registry.add("max");
        TestAds.fill(loader, 7, 0.002);
        loader.setRefreshInterval(2.0);

        AdShowController.showAd(true, true);
        idle();
        assertEquals(0.0, loader.getLastEcpm(), 0.0);
        assertEquals(1, Registry.shown());
        // After the looper drains, one show is recorded and two Runnables have reached the game's
        // dispatcher.
        assertEquals(2, toGame.size());
    }
}

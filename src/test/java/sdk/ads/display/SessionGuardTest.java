/*
 * Tests how SessionGuard picks a module to show, and its start and enter steps. setUp initializes
 * siteGrow and resets the registry, so each test starts with no modules and no pending flags.
 * Posted work runs only when the main looper is idled, so the tests idle after each call.
 */
package sdk.ads.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.banner.AdLoader;
import app.ads.banner.TestAds;

@RunWith(RobolectricTestRunner.class)
public class SessionGuardTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        siteGrow.init(RuntimeEnvironment.getApplication());
        Registry.reset();
    }

    @Test
    public void theRankedModuleWithAnAdIsPickedAndShown() {
        // house is active but has no ad, so although it scores 3 against max's 1, the ad must come
        // from max.
        AdLoader house = Registry.add("house");
        AdLoader ranked = Registry.add("max");
        TestAds.fill(ranked, 1, 0.004);
        Registry.setMode(AdMode.PRIORITY);
        suPaletteLine.moduleRegistry.recordScore("house", 3);
        suPaletteLine.moduleRegistry.recordScore("max", 1);
        // The check holds because max has a filled ad.
        assertTrue(SessionGuard.hasReadyModule());

        SessionGuard.tryShow();
        idle();
        // The show uses up max's ad: it can no longer load, its duration drops to 0, and the
        // shared counter rises from 0 to 1.
        assertFalse(ranked.canLoad());
        assertEquals(0.0, ranked.getDuration(), 0.0);
        assertEquals(1, Registry.shown());
        assertFalse(house.canLoad());
    }

    // Entering waits two seconds, and goes ahead only once the modules are initialized or the host reported in.
    @Test
    public void aSessionStartsAtOnceAndIsEnteredOnceTheModulesAreReady() {
        SessionGuard.startSession();
        idle();
        // startSession is expected to leave startPending set once the looper has run.
        assertTrue(SessionGuard.startPending);

        SessionGuard.enterSession();
        // Two seconds of fake time run the delayed enter; with initialized still false,
        // enterPending stays false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(SessionGuard.enterPending);

        // Once the modules are marked initialized, the same two-second wait is expected to set
        // enterPending.
        AdInitState.initialized = true;
        SessionGuard.enterSession();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(SessionGuard.enterPending);
    }
}

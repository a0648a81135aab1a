/*
 * Tests reNaIter as the link between the game and suPaletteLine's shared module state. Modules
 * named with writerLiContain are built by attach, reTrad applies scores and a mode,
 * recommendedLeadVirgin clears them, and lifecycle and config calls set flags on suPaletteLine.
 * setUp resets the registry and reNaIter's started and needsReset flags, initializes siteGrow with
 * the application and builds an activity, because these statics carry over between tests.
 */
package sdk.ads.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import forMet.raldeNor.dreAssociationUni.config.lockUltimate;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.banner.AdLoader;
import app.ads.banner.TestAds;

@RunWith(RobolectricTestRunner.class)
public class ModuleHubTest {

    private Activity activity;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        Registry.reset();
        reNaIter.started = false;
        reNaIter.needsReset = false;
        siteGrow.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // The game names its modules and their order, attaches the hub, then has its scores applied.
    @Test
    public void attachBuildsTheGameModulesInItsOrderAndItsScoresPickWhichRun() {
        // The keys come out as off, house, max, the order of the second argument (0, 1, 2) and not
        // the order of the calls.
        reNaIter.writerLiContain("max", 2);
        reNaIter.writerLiContain("house", 1);
        reNaIter.writerLiContain("off", 0);
        // The main looper is drained before attach as well as after it, so work posted by the
        // three registrations has already run.
        idle();
        reNaIter.attach(activity);
        idle();

        assertEquals(Arrays.asList("off", "house", "max"), new ArrayList<>(suPaletteLine.modules.keySet()));
        assertSame(activity, suPaletteLine.currentActivity);

        // With true and the PRIORITY ordinal, modules with a nonzero value (house 1, max 2) are
        // expected to be active and off (0) inactive, which leaves two active modules.
        reNaIter.reTrad(true, AdMode.PRIORITY.ordinal());
        idle();
        assertTrue(suPaletteLine.modules.get("house").isActive2());
        assertTrue(suPaletteLine.modules.get("max").isActive2());
        assertFalse(suPaletteLine.modules.get("off").isActive2());
        assertEquals(AdMode.PRIORITY, suPaletteLine.resolveMode());
        assertTrue(suPaletteLine.remoteEnabled);
        assertEquals(2, suPaletteLine.getActiveModules().size());

        // recommendedLeadVirgin is expected to empty moduleOrder and deactivate the modules.
        reNaIter.recommendedLeadVirgin();
        idle();
        assertTrue(suPaletteLine.moduleOrder.isEmpty());
        assertFalse(suPaletteLine.modules.get("max").isActive2());
    }

    @Test
    public void lifecycleNotificationsReachTheModulesAndAConfigUpdateIsChecked() {
        reNaIter.attach(activity);
        // compileTreReport(true) is expected to pass the lifecycle event on to the modules; after
        // startSdk, compileTreReport(false) does not.
        siteGrow.compileTreReport(true);
        assertTrue(suPaletteLine.lifecycleNotified);

        reNaIter.notifyModulesPaused2();
        assertTrue(suPaletteLine.paused);
        reNaIter.notifyModulesResumed();
        assertFalse(suPaletteLine.paused);

        // An empty JSON object is enough to mark that the SDK needs a reset.
        lockUltimate.acadSituationGr("{}");
        idle();
        assertTrue(reNaIter.needsReset);

        reNaIter.startSdk();
        assertTrue(reNaIter.started);
        suPaletteLine.lifecycleNotified = false;
        siteGrow.compileTreReport(false);
        assertFalse(suPaletteLine.lifecycleNotified);
    }

    // Back in the game, the app-open ad of a module that has one for the orientation is shown, then none until
    // the cooldown is over.
    @Test
    public void onReturnAnAppOpenAdIsShownThenTheCooldownHoldsTheNext() {
        AdLoader loader = Registry.add("max");
        TestAds.fill(loader, 4, 0.003);
        TestAds.fill(loader, 5, 0.003);
        assertTrue(AppOpenAdManager.canShowAd());
        assertTrue(AppOpenAdManager.isAvailable());

        reNaIter.launchSequence(activity);
        idle();
        // The show stamps AdLoader.currentMillis, and the cooldown is measured from that stamp.
        assertTrue(AdLoader.currentMillis > 0);
        assertFalse(AppOpenAdManager.isCooldownOver());

        // Moving the stamp 1000 ms into the past is expected to end the cooldown.
        AdLoader.currentMillis -= 1000;
        assertTrue(AppOpenAdManager.isCooldownOver());
    }
}

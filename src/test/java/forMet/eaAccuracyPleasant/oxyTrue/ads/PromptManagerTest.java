/*
 * Tests PromptManager's timing gate and its display of a prompt under Robolectric. setUp resets
 * the registry, gives suPaletteLine a live activity and clears PromptManager's static interval
 * state, so each test starts with no interval and no game override. AdLoader.errorCount serves as
 * the time of the last close: markClose sets it, and the tests move it back in milliseconds to age
 * it.
 */
package forMet.eaAccuracyPleasant.oxyTrue.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import forMet.raldeNor.dreAssociationUni.siteGrow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.banner.AdLoader;
import app.ads.banner.TestAds;
import sdk.ads.display.Registry;
import sdk.ads.display.suPaletteLine;

@RunWith(RobolectricTestRunner.class)
public class PromptManagerTest {

    @Before
    public void setUp() {
        siteGrow.init(RuntimeEnvironment.getApplication());
        Registry.reset();
        suPaletteLine.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fixed to TRUE so the checks below turn only on timing and loaded ads.
        PromptManager.isInstalled = Boolean.TRUE;
        PromptManager.intervalMillis = 0;
        PromptManager.intervalSetByGame = false;
    }

    @Test
    public void theIntervalTheGameSetHoldsOverTheConfiguredOne() {
        // Sets a 120 s interval from the game; the idle runs any work that call posts.
        new PromptManager().setIntervalSeconds(120);
        shadowOf(Looper.getMainLooper()).idle();
        AdLoader.markClose();
        AdLoader.errorCount -= 2000;
        // Only 2 s have passed since the close, under the game's 120 s, so no prompt.
        assertFalse(PromptManager.canShowPrompt());
    }

    // A prompt waits the configured interval (one second when none is set) since the last one closed.
    @Test
    public void aPromptWaitsItsIntervalThenAttachesTheFirstModuleWithAnAd() {
        PromptManager prompts = new PromptManager();
        AdLoader.markClose();
        assertFalse(PromptManager.canShowPrompt());
        // 1.5 s after the close is past the one-second default.
        AdLoader.errorCount -= 1500;
        assertTrue(PromptManager.canShowPrompt());

        AdLoader loader = Registry.add("max");
        assertFalse(prompts.hasPendingPrompt());
        TestAds.fill(loader, 2, 0.002);
        // A pending prompt appears once a registered module holds a loaded ad.
        assertTrue(prompts.hasPendingPrompt());

        loader.setBannerHeight(1);
        prompts.showPrompt(false);
        shadowOf(Looper.getMainLooper()).idle();
        // showPrompt(false) attaches the module's ad, and after the looper drains the registry
        // counts one show.
        assertEquals(1, Registry.shown());
        // Only a module that reached its maximum shows is reset.
        assertEquals(1, loader.getImpressionCount());
    }
}

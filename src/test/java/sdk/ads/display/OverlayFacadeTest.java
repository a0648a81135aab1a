/*
 * Tests OverlayFacade's slots on the game activity. A prCourtsCom subclass is built, slot views
 * are laid out in its content area, and the slots are checked for availability, filled with a
 * loaded ad and closed again. setUp initializes siteGrow and resets the registry, so the one
 * filled module named max is the only source of ads.
 */
package sdk.ads.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import forMet.raldeNor.dreAssociationUni.siteGrow;

import mivoTo.newspaperStra.meansBirthBu.prCourtsCom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads.banner.AdLoader;
import app.ads.banner.TestAds;

@RunWith(RobolectricTestRunner.class)
public class OverlayFacadeTest {

    /**
     * A concrete subclass lets Robolectric build the game activity.
     */
    public static class Host extends prCourtsCom {
    }

    @Before
    public void setUp() {
        siteGrow.init(RuntimeEnvironment.getApplication());
        Registry.reset();
    }

    // The game activity's start stops at a hidden sensor service name after it has made itself current.
    @Test
    public void theGameLaysOutSlotsFillsOneWithALoadedAdAndClosesIt() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // controller.get() still returns the activity after the failed create, and its content
        // view receives the slot views added below.
        assertThrows(NullPointerException.class, controller::create);
        AdLoader loader = Registry.add("max");
        TestAds.fill(loader, 2, 0.002);

        OverlayFacade.activityStarted();
        // With a size of 100 by 50, the views are expected at x 0 and x 100, top 0, one width
        // apart. Slots (1,1) and (2,1) then exist and (3,1) does not.
        OverlayFacade.addSlotViews(100, 50, true, 1, 1, 2, 1);
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The slot views are the last two children added to the content view.
        ViewGroup.MarginLayoutParams first = (ViewGroup.MarginLayoutParams) content.getChildAt(content.getChildCount() - 2).getLayoutParams();
        ViewGroup.MarginLayoutParams second = (ViewGroup.MarginLayoutParams) content.getChildAt(content.getChildCount() - 1).getLayoutParams();
        assertEquals("100x50 at 0,0 and 100,0", first.width + "x" + first.height + " at " + first.leftMargin + "," + first.topMargin
                + " and " + second.leftMargin + "," + second.topMargin);
        assertTrue(OverlayFacade.checkSlotAvailable(1, 1));
        assertTrue(OverlayFacade.checkSlotAvailable(2, 1));
        assertFalse(OverlayFacade.checkSlotAvailable(3, 1));

        // Loading fills the slot, so it is no longer available, and the loader's dismiss delay has
        // not yet passed.
        OverlayFacade.loadSlot(1, 1);
        assertFalse(OverlayFacade.checkSlotAvailable(1, 1));
        assertFalse(loader.isDismissDelayPassed());

        // Closing the slot frees it again.
        OverlayFacade.closeSlot(1, 1);
        assertTrue(OverlayFacade.checkSlotAvailable(1, 1));
    }
}

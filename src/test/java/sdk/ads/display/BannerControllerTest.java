/*
 * Exercises BannerController's static state together with AdLoader's header layout. setUp clears
 * the registry and every static flag the controller and Throttle keep, and sets a fresh current
 * activity, so each test starts from the same point. The tests show a banner and move it, place a
 * banner for an inactive module, hold a banner during a click, and re-arm a delayed hide. Posted
 * work runs only when the main looper is drained, so each call that changes views is followed by
 * idle.
 */
package sdk.ads.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.banner.AdLoader;
import app.ads.banner.TestAds;

@RunWith(RobolectricTestRunner.class)
public class BannerControllerTest {

    /**
     * Runs every task due on the main looper so that posted view changes are applied before the
     * asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        Registry.reset();
        AdLoader.setTopLayout(null);
        AdLoader.setDataLoader(null);
        BannerController.layoutParams = null;
        BannerController.isShowing = false;
        BannerController.enabled = true;
        BannerController.scheduled = false;
        BannerController.delayed = false;
        Throttle.blocked = false;
        // drAverIntention holds the activity the controller treats as current; building a new one
        // for each test keeps views from earlier tests out.
        drAverIntention.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void theBannerIsLaidOutOnTopShownThenMovedToTheBottom() {
        AdLoader loader = Registry.add("max");
        // Without a filled ad the header would have no banner to hold after setShown.
        TestAds.fill(loader, 0, 0.001);

        BannerController.show();
        idle();
        RelativeLayout header = AdLoader.getHeaderLayout();
        assertNotNull(header.getParent());
        // Masking with VERTICAL_GRAVITY_MASK drops the horizontal bits, so only the top placement
        // is compared.
        assertEquals(Gravity.TOP, header.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);

        BannerController.setShown(true);
        idle();
        // setShown(true) is what adds the banner view; show on its own only attaches the header to
        // a parent.
        assertEquals(1, header.getChildCount());

        // applyLayout(5, 7, false) is expected to set left and top margins of 5 and 7 and to align
        // the banner to the parent's bottom.
        BannerController.applyLayout(5, 7, false);
        idle();
        assertEquals(5, BannerController.layoutParams.leftMargin);
        assertEquals(7, BannerController.layoutParams.topMargin);
        assertEquals(RelativeLayout.TRUE, BannerController.layoutParams.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    // In the show-all mode a banner is placed in the header even while its module is inactive.
    @Test
    public void theShowAllModePlacesAnInactiveModulesBanner() {
        AdLoader loader = new AdLoader("max");
        // The loader is put into the map directly rather than through Registry.add, so
        // setActive(true) is never called and the module stays inactive.
        suPaletteLine.modules.put("max", loader);
        TestAds.fill(loader, 0, 0.001);
        Registry.setMode(AdMode.ACTIVE);
        // suPaletteLine gets the same activity that setUp gave drAverIntention.
        suPaletteLine.currentActivity = drAverIntention.getCurrentActivity();

        BannerController.showAd(loader);
        idle();
        BannerController.setShown(true);
        idle();
        assertEquals(1, AdLoader.getHeaderLayout().getChildCount());
    }

    // While a click is handled no banner is shown; the next show lifts that.
    @Test
    public void aClickHoldsTheBannerUntilItIsShownAgain() {
        AdLoader loader = Registry.add("max");
        TestAds.fill(loader, 0, 0.001);
        BannerController.show();
        idle();

        // setLoading(true) stands for a click in progress, so the following setShown must leave
        // the header empty.
        BannerController.setLoading(true);
        BannerController.setShown(true);
        idle();
        assertEquals(0, AdLoader.getHeaderLayout().getChildCount());

        BannerController.show();
        idle();
        // A new show is expected to clear Throttle.blocked again.
        assertFalse(Throttle.blocked);
    }

    @Test
    public void aDelayedHideCanBeScheduledAgainAfterItRan() {
        Throttle.markTime();
        BannerController.scheduleHide();
        assertTrue(BannerController.scheduled);

        // 31 seconds of fake time run the pending hide, which clears scheduled; the hide delay is
        // therefore no more than 31 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(BannerController.scheduled);

        // The second call must schedule again, which shows that scheduled is not left set once the
        // hide has run.
        BannerController.scheduleHide();
        assertTrue(BannerController.scheduled);
    }
}

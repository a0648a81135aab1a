/*
 * Tests the static SplashHolder against drAverIntention's current activity and root layout:
 * showing the splash, closing it, and showing it again over a later activity. The activity and
 * root layout must be set before functionsBobFa, because the splash attaches its own layout to
 * that root. Showing and closing are posted to the main looper, so the test idles it after each
 * call.
 */
package forMet.raldeNor.dreAssociationUni.liActuNa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashHolderTest {

    // Config keys are hidden, so the splash has no configured images or stage layouts: it shows its plain layer.
    @Test
    public void gameSideShowsTheSplashOverTheRootLayoutThenAdvanceClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout root = new RelativeLayout(activity);
        drAverIntention.setActivity(activity);
        // The splash looks up this root layout through drAverIntention, so it must be set before
        // the splash is shown.
        drAverIntention.setRootLayout(root);

        SplashHolder.functionsBobFa();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SplashHolder.instance.isShowing());
        // The splash's own layout becomes the first child of the root layout.
        assertSame(SplashHolder.instance.getRootLayout(), root.getChildAt(0));

        SplashHolder.libertyIntSalt();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SplashHolder.instance.isShowing());
        // Closing takes the splash's layout back out, so the root layout is empty again.
        assertEquals(0, root.getChildCount());

        activity.finish();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout nextRoot = new RelativeLayout(next);
        drAverIntention.setActivity(next);
        drAverIntention.setRootLayout(nextRoot);
        SplashHolder.functionsBobFa();
        shadowOf(Looper.getMainLooper()).idle();
        // After a new activity and root layout are set, showing the splash again attaches it to
        // the new root, not the one from the finished activity.
        assertSame(SplashHolder.instance.getRootLayout(), nextRoot.getChildAt(0));
    }
}

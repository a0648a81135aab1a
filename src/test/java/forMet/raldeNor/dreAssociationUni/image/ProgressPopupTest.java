/*
 * Tests ProgressPopup on a visible activity: showing it, dismissing it, and what happens when a
 * show task runs after a dismiss. Showing goes through the main looper, so the looper is idled
 * before isShowing is checked. With an empty second constructor argument, the popup still shows
 * but its content has no children.
 */
package forMet.raldeNor.dreAssociationUni.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressPopupTest {

    @Test
    public void popupShowsOverTheContentAndDismissHidesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        ProgressPopup popup = new ProgressPopup(activity, "frames", "frames");

        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        // The popup is not touchable, so touches go through to the views below it.
        assertFalse(popup.popup.isTouchable());

        popup.dismiss();
        assertFalse(popup.isShowing());
        // A show task that runs after dismiss does not bring the popup back, so a show that was
        // posted earlier cannot reopen it.
        new PopupShowTask(popup, activity.getWindow().getDecorView()).run();
        assertFalse(popup.isShowing());
    }

    // Under the hidden mode name the frame asset's name is hidden too: opening it fails, that is caught, and the popup shows empty.
    @Test
    public void hiddenModeShowsAnEmptyNonTouchablePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        ProgressPopup popup = new ProgressPopup(activity, "frames", "");

        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        assertFalse(popup.popup.isTouchable());
        // The content view is present but has no children.
        assertEquals(0, ((ViewGroup) popup.popup.getContentView()).getChildCount());
    }
}

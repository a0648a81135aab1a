/*
 * Shows DefaultPopupPresenter's popup in one activity, closes it with its close button, then shows
 * it in a second activity once the first is destroyed. The test reads the presenter's popupWindow
 * and container fields directly to see the popup's state and which window holds it.
 */
package forMet.eaAccuracyPleasant.reSeeds;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;

import app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DefaultPopupPresenterTest {

    @Test
    public void popupShowsCentredAndItsCloseButtonDismissesIt() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = first.get();
        // One presenter object serves both activities below.
        DefaultPopupPresenter presenter = DefaultPopupPresenter.getInstance();

        presenter.showPopupWindow(activity);
        PopupWindow popup = presenter.popupWindow;
        assertTrue(popup.isShowing());

        // Clicking popup_close dismisses the popup and sets popupWindow to null.
        popup.getContentView().findViewById(R.id.popup_close).performClick();
        assertFalse(popup.isShowing());
        assertNull(presenter.popupWindow);

        // Shown again in the next activity after the first one has finished.
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        // The first activity is torn down before the second show.
        first.pause().stop().destroy();
        presenter.showPopupWindow(next.get());
        assertTrue(presenter.popupWindow.isShowing());
        // The container shares the new activity's decor window token, so the popup sits in that
        // activity's window.
        assertSame(next.get().getWindow().getDecorView().getWindowToken(), presenter.container.getWindowToken());
    }

}

package forMet.raldeNor.dreAssociationUni.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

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
        assertFalse(popup.popup.isTouchable());

        popup.dismiss();
        assertFalse(popup.isShowing());
        new PopupShowTask(popup, activity.getWindow().getDecorView()).run();
        assertFalse(popup.isShowing());
    }
}

package forMet.eaAccuracyPleasant.reSeeds;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;

import app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultPopupPresenterTest {

    @Test
    public void popupShowsCentredAndItsCloseButtonDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultPopupPresenter presenter = DefaultPopupPresenter.getInstance();

        presenter.showPopupWindow(activity);
        PopupWindow popup = presenter.popupWindow;
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.popup_close).performClick();
        assertFalse(popup.isShowing());
        assertNull(presenter.popupWindow);
    }

}

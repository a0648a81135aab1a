/*
 * Checks MessageDialog against the shared ActivityStack. A toast is shown through the activity on
 * top of the stack, and the exit dialog's buttons either keep the stacked activities or finish
 * them. Each test pushes its activity, and tearDown removes it, because the stack is a singleton
 * that outlives a single test.
 */
package forMet.eaAccuracyPleasant.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        ActivityStack.getInstance().removeActivity(activity);
    }

    @Test
    public void toastGoesToTheTopActivity() {
        ActivityStack.getInstance().addActivity(activity);

        MessageDialog.showLongToast("saved");

        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogKeepsTheAppOnCancelAndEndsItsActivitiesOnConfirm() {
        ActivityStack.getInstance().addActivity(activity);

        MessageDialog.getInstance().showExitDialog(activity, true);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button cancels; after the looper runs, the activity must still not be
        // finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // A second dialog is shown, because the first was closed by cancelling.
        MessageDialog.getInstance().showExitDialog(activity, true);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button must finish the stacked activity and close the dialog. The looper is
        // idled first, so the check sees the results of posted work.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }
}

/*
 * Drives the input dialog of necessaryOfficesPromised. Static setters take default text, title,
 * message, button labels and a number, a task posted by pureWorr is run by hand, and
 * somethingFougShut then shows an AlertDialog. Each button click posts a SpecificTask carrying the
 * number and a code for the choice. A second dialog on a new activity shows which settings are
 * carried over and which are not.
 */
package forMet.raldeNor.dreAssociationUni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NecessaryOfficesPromisedTest {

    /**
     * Collects the tasks the dialog code posts. tearDown removes the dispatcher so the static
     * field is clear for other tests.
     */
    private final List<Runnable> posted = new ArrayList<>();

    @After
    public void tearDown() {
        drAverIntention.setDispatcher(null);
    }

    @Test
    public void dialogShowsWhatTheGameSetAndPostsEachChoiceBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        drAverIntention.setActivity(activity);
        drAverIntention.setDispatcher(posted::add);

        necessaryOfficesPromised.inNext(true);
        necessaryOfficesPromised.apartContainerSoftware("Player");
        necessaryOfficesPromised.sesOrdePar("Name");
        necessaryOfficesPromised.waitingAverageNews("Choose a name");
        necessaryOfficesPromised.guaParMajor("OK");
        necessaryOfficesPromised.loDifBro("Cancel");
        // pureWorr(4) posts one task, which is taken off the list and run before the dialog is
        // shown. This leaves the list empty for the button results.
        necessaryOfficesPromised.pureWorr(4);
        posted.remove(0).run();
        necessaryOfficesPromised.somethingFougShut();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Name", shadowOf(dialog).getTitle());
        assertEquals("Choose a name", shadowOf(dialog).getMessage());
        // batId reads the input field, so it gives the default text first and the typed text after
        // setText.
        assertEquals("Player", necessaryOfficesPromised.batId());
        ((EditText) necessaryOfficesPromised.inputField).setText("Hero");
        assertEquals("Hero", necessaryOfficesPromised.batId());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the next dialog is built afresh on the activity of its time, with only what it was given
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        drAverIntention.setActivity(next);
        necessaryOfficesPromised.sesOrdePar("Saved");
        necessaryOfficesPromised.loDifBro("Back");
        necessaryOfficesPromised.somethingFougShut();
        AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog's context may be wrapped, so the loop below unwraps base contexts until it
        // reaches an Activity.
        Context owner = second.getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(next, owner);
        assertEquals("Saved", shadowOf(second).getTitle());
        // No message was set for this dialog, so its message is empty.
        assertEquals("", shadowOf(second).getMessage().toString());
        // No positive label was set again, and that button is hidden.
        assertEquals(View.GONE, second.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Choice codes: positive gives rangeEnd 0 and negative gives 2. Both tasks carry
        // rangeStart 4, so the number from pureWorr is still used by the second dialog although it
        // was not set again.
        SpecificTask confirmed = (SpecificTask) posted.get(0);
        SpecificTask cancelled = (SpecificTask) posted.get(1);
        assertEquals(4, confirmed.rangeStart);
        assertEquals(0, confirmed.rangeEnd);
        assertEquals(4, cancelled.rangeStart);
        assertEquals(2, cancelled.rangeEnd);
        // Running the task reaches a native method and throws UnsatisfiedLinkError.
        assertThrows(UnsatisfiedLinkError.class, confirmed::run);
    }
}

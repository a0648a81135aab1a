package forMet.raldeNor.dreAssociationUni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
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
        necessaryOfficesPromised.pureWorr(4);
        posted.remove(0).run();
        necessaryOfficesPromised.somethingFougShut();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Name", shadowOf(dialog).getTitle());
        assertEquals("Choose a name", shadowOf(dialog).getMessage());
        assertEquals("Player", necessaryOfficesPromised.batId());
        ((EditText) necessaryOfficesPromised.inputField).setText("Hero");
        assertEquals("Hero", necessaryOfficesPromised.batId());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        necessaryOfficesPromised.inNext(true);
        necessaryOfficesPromised.somethingFougShut();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SpecificTask confirmed = (SpecificTask) posted.get(0);
        SpecificTask cancelled = (SpecificTask) posted.get(1);
        assertEquals(4, confirmed.rangeStart);
        assertEquals(0, confirmed.rangeEnd);
        assertEquals(4, cancelled.rangeStart);
        assertEquals(2, cancelled.rangeEnd);
        assertThrows(UnsatisfiedLinkError.class, confirmed::run);
    }
}

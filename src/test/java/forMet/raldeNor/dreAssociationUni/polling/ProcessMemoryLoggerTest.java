package forMet.raldeNor.dreAssociationUni.polling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import forMet.raldeNor.dreAssociationUni.siteGrow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessMemoryLoggerTest {

    // The debug flag and its expected value are both hidden, so logging starts; the storage state it
    // writes under is hidden too, so no line reaches a file.
    @Test
    public void loggingStartsAndStopsButWritesNoFileUnderTheHiddenStorageState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        siteGrow.init(activity);

        ProcessMemoryLogger.onActivityCreated(activity, null);
        assertTrue(ProcessMemoryLogger.isDebuggable);
        ProcessMemoryLogger.writeLine(activity, "line");
        ProcessMemoryLogger.stopLogging();

        assertFalse(ProcessMemoryLogger.isLoggingEnabled());
        assertEquals(0, activity.getExternalFilesDir(null).list().length);
    }
}

/*
 * Tests ProcessMemoryLogger's static logging switches and the per-activity threads it starts.
 * siteGrow.init must run with the activity before onActivityCreated. Each onActivityCreated call
 * starts a MessageFlusher and an ActivityPinger that hold that activity, and threadsHolding counts
 * them by identity among all live threads. stopLogging ends each test so logging is left off for
 * the next one.
 */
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProcessMemoryLoggerTest {

    // The debug flag and its expected value are both hidden, so logging starts; the storage state it
    // writes under is hidden too, so no line reaches a file.
    @Test
    public void loggingStartsAndStopsButWritesNoFileUnderTheHiddenStorageState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        siteGrow.init(activity);

        // Creating the activity is what turns debug mode on; the write that follows still leaves
        // the activity's external files directory empty.
        ProcessMemoryLogger.onActivityCreated(activity, null);
        assertTrue(ProcessMemoryLogger.isDebuggable);
        ProcessMemoryLogger.writeLine(activity, "line");
        ProcessMemoryLogger.stopLogging();

        assertFalse(ProcessMemoryLogger.isLoggingEnabled());
        assertEquals(0, activity.getExternalFilesDir(null).list().length);
    }

    // Each created activity starts its own flusher and pinger; they end once their activity is destroyed.
    @Test
    public void theThreadsOfADestroyedActivityEnd() throws Exception {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        siteGrow.init(first.get());
        // Logging is switched on directly before the first activity is reported as created.
        ProcessMemoryLogger.loggingEnabled = true;
        ProcessMemoryLogger.onActivityCreated(first.get(), null);
        first.pause().stop().destroy();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ProcessMemoryLogger.onActivityCreated(second, null);

        // Polls up to 300 times at 10 ms, about 3 s, until no thread holds the destroyed activity.
        for (int i = 0; i < 300 && threadsHolding(first.get()) > 0; i++) Thread.sleep(10);
        assertEquals(0, threadsHolding(first.get()));
        // The second activity is held by exactly two live threads, one flusher and one pinger.
        assertEquals(2, threadsHolding(second));
        ProcessMemoryLogger.stopLogging();
    }

    /**
     * Walks every live thread known to the JVM and counts those of either type whose activity
     * field is this very instance, compared with ==, not equals.
     */
    private static int threadsHolding(Activity activity) {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // && binds tighter than ||, so each instanceof test is paired with the check of its
            // own activity field.
            if (thread.isAlive() && (thread instanceof MessageFlusher && ((MessageFlusher) thread).activity == activity
                    || thread instanceof ActivityPinger && ((ActivityPinger) thread).activity == activity)) count++;
        }
        return count;
    }
}

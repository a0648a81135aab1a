/*
 * Tests the TaskScheduler singleton, which runs queued tasks on the main looper once started.
 * Tasks go in through post(task, priority) or addTask, whose boolean flags decide whether a task
 * may fail and whether it waits while the scheduler is paused. Nothing runs until start() has been
 * called and the main looper is idled. The queue is shared by all tests, so tearDown clears it.
 */
package forMet.raldeNor.dreAssociationUni.taskQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    /**
     * A fresh list per test instance records the order in which tasks run.
     */
    private final List<String> ran = new ArrayList<>();

    @After
    public void tearDown() {
        TaskScheduler.getInstance().clear();
    }

    @Test
    public void runsQueuedTasksInPriorityOrderOnTheMainThread() {
        // Posted from lowest to highest priority, the tasks still run as PRIORITY_ONE, then
        // PRIORITY_MIN, then PRIORITY_LOW, so the run order comes from priority and not from post
        // order.
        TaskScheduler.post(() -> ran.add("low"), TaskScheduler.PRIORITY_LOW);
        TaskScheduler.post(() -> ran.add("high"), TaskScheduler.PRIORITY_ONE);
        TaskScheduler.post(() -> ran.add("mid"), TaskScheduler.PRIORITY_MIN);

        TaskScheduler.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("high", "mid", "low"), ran);
        // Once its queue is empty the scheduler reports that it is no longer running.
        assertFalse(TaskScheduler.getInstance().isRunning());
        assertEquals(true, TaskScheduler.isEmpty());

        // a task posted once the started scheduler has emptied its queue runs as well
        TaskScheduler.post(() -> ran.add("late"), TaskScheduler.PRIORITY_LOW);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("high", "mid", "low", "late"), ran);
    }

    @Test
    public void failingTaskStopsTheQueueUnlessItMayFail() {
        // Going by this test, the last argument lets the failing task throw without stopping the
        // queue, so the priority 2 task still runs.
        TaskScheduler.addTask(() -> { throw new IllegalStateException(); }, 1, true, false, true);
        TaskScheduler.addTask(() -> ran.add("after"), 2, true, false, false);

        TaskScheduler.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("after"), ran);

        // Clearing drops anything left from the first half before the same pair is queued with
        // failure not allowed.
        TaskScheduler.getInstance().clear();
        TaskScheduler.addTask(() -> { throw new IllegalStateException(); }, 1, true, false, false);
        TaskScheduler.addTask(() -> ran.add("never"), 2, true, false, false);
        TaskScheduler.getInstance().start();
        // Now the exception escapes the task and the looper rethrows it from idle(), and the
        // priority 2 task never runs.
        assertThrows(RuntimeException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(List.of("after"), ran);
    }

    @Test
    public void resumableTaskWaitsWhilePausedAndRunsOnResume() {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        // The scheduler is paused before the task is queued; the fourth argument marks the task as
        // one that waits for resume.
        scheduler.pause();
        TaskScheduler.addTask(() -> ran.add("resumed"), 1, true, true, false);

        // Starting while paused runs nothing, even after the looper is idled.
        scheduler.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), ran);

        // Only after resume() and another idle does the waiting task run.
        scheduler.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("resumed"), ran);
    }
}

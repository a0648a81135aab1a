/*
 * Runs queued Runnables one at a time on the main thread. The static methods post, postTask and
 * enqueueTask all funnel into addTask, which wraps each task in a PrioritizedTask and adds it to a
 * static PriorityBlockingQueue. Queue order comes from PrioritizedTask's natural ordering. If the
 * singleton has been started and is idle, addTask calls runNext; runNext polls the head and
 * dispatchTask posts a TaskRunner to a main-looper Handler. Nothing is dispatched until start is
 * called on the instance, and clear empties the queue, drops the singleton and destroys it.
 */
package forMet.raldeNor.dreAssociationUni.taskQueue;

import android.os.Handler;
import android.os.Looper;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

public class TaskScheduler {
    public static final boolean REUSE_THREAD = true;
    public static final boolean ENABLED = true;
    public static final boolean USE_MAIN_THREAD = false;
    public static final int QUEUE_TIMEOUT_MS = 2000;
    public static final int RETRY_DELAY_MS = 2000;
    public static final int TASK_DELAY_MS = 1000;
    public static final int TIMEOUT_MS = 2000;
    public static final int MAX_THREADS = 1;
    public static final int ERROR_CODE = 1010;

    public static final int PRIORITY_BASE = 0;
    public static final int PRIORITY_MIN = 20;
    public static final int PRIORITY_ONE = 1;
    public static final int PRIORITY_LOW = 40;
    public static final int PRIORITY_THIRTY = 30;
    /**
     * 0x00000050 is 80, which falls between PRIORITY_MEDIUM (70) and PRIORITY_HIGH (90).
     */
    public static final int PRIORITY_HIGHER = 0x00000050;
    public static final int PRIORITY_MID_LOW = 50;
    public static final int PRIORITY_LOWER = 45;
    public static final int PRIORITY_MEDIUM = 70;
    public static final int PRIORITY_HIGH = 90;
    public static final int PRIORITY_NORMAL = 60;
    private static final String TAG = StringDecoder.decodeKeyFirst((byte) -116, new byte[]{}, new byte[]{});
    private static TaskScheduler instance = null;
    /**
     * Static, so it is shared by every instance and outlives clear() nulling the singleton; the
     * raw type relies on PrioritizedTask being Comparable.
     */
    static Queue<PrioritizedTask> taskQueue = new PriorityBlockingQueue();
    /**
     * Set by destroy or by a failed dispatch of a non-retryable task, after which runNext
     * dispatches nothing more.
     */
    boolean isDestroyed = false;
    /**
     * True from a dispatch until runNext finds the queue empty or the scheduler destroyed; addTask
     * starts runNext only while it is false.
     */
    private boolean isRunning = false;
    private boolean isStarted = false;
    boolean isPaused = false;
    private Handler mainHandler;
    /**
     * When true, resume clears it and calls runNext.
     */
    boolean pendingResume = false;

    private TaskScheduler() {
        // Bound to the main looper so tasks run on the UI thread whichever thread enqueued them.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static TaskScheduler getInstance() {
        // Built lazily on first call; after clear() sets it to null, the next call builds a fresh
        // instance that has not been started.
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    public static void post(Runnable task, int priority) {
        // Tasks sent through post are parallel, not retryable and not cancelable.
        postTask(task, priority, true);
    }

    public static void postTask(Runnable task, int priority, boolean isParallel) {
        enqueueTask(task, priority, isParallel, false);
    }

    private synchronized void dispatchTask(PrioritizedTask prioritizedTask) {
        try {
            // addTask already keeps null tasks out of the queue, so this branch only covers a
            // PrioritizedTask whose task is null.
            if (prioritizedTask.getTask() == null) {
                LogUtil.logDebug(TAG,
                        StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -116, new byte[]{}));
            } else {
                LogUtil.logVerbose(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -116, new byte[]{}) + prioritizedTask.toString());
                this.mainHandler.post(new TaskRunner(this, prioritizedTask));
            }
        } catch (Exception e) {
            LogUtil.logDebug(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -116, new byte[]{}) + e.getMessage());
            // A retryable task that fails to dispatch is logged and dropped; any other marks the
            // scheduler destroyed and rethrows, passing the exception's cause rather than the
            // exception itself.
            if (!prioritizedTask.isRetryable()) {
                this.isDestroyed = true;
                throw new RuntimeException(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -116, new byte[]{}), e.getCause());
            }
        }
    }

    public static boolean isEmpty() {
        return taskQueue.size() == 0;
    }

    public static void addTask(Runnable task, int priority, boolean isParallel, boolean isRetryable, boolean isCancelable) {
        // The wrapper is built before the null check so that even a rejected task appears in the
        // log.
        PrioritizedTask prioritizedTask = new PrioritizedTask(task, priority, isParallel, isRetryable, isCancelable);
        if (task == null) {
            LogUtil.logDebug(TAG,
                    StringDecoder.decodeKeyFirst((byte) -116, new byte[]{}, new byte[]{}) + prioritizedTask);
        } else {
            LogUtil.logVerbose(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -116) + prioritizedTask);
            taskQueue.add(prioritizedTask);
            // Dispatch is triggered only when an instance exists, has been started and is idle;
            // otherwise the task waits, for example until start() dispatches the queue head.
            if (instance != null && instance.isStarted && !instance.isRunning) {
                instance.runNext();
            }
        }
    }

    public static void enqueueTask(Runnable task, int priority, boolean isParallel, boolean isRetryable) {
        // Tasks sent through enqueueTask are never cancelable.
        addTask(task, priority, isParallel, isRetryable, false);
    }

    public void resume() {
        this.isPaused = false;
        if (this.pendingResume) {
            this.pendingResume = false;
            runNext();
        }
    }

    public void destroy() {
        this.isDestroyed = true;
        // Drops any TaskRunners already posted; runNext checks isDestroyed before dispatching, so
        // the nulled handler is not reached through it.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.mainHandler = null;
    }

    public void start() {
        // Later calls do nothing, so the queue is kicked only once per instance.
        if (!this.isStarted) {
            this.isStarted = true;
            LogUtil.logVerbose(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -116) + taskQueue.size());
            runNext();
        }
    }

    public boolean isPaused() {
        return this.isPaused;
    }

    /**
     * Has three outcomes: destroyed stops, a non-empty queue dispatches its head, and an empty
     * queue marks the scheduler idle.
     */
    public synchronized void runNext() {
        if (this.isDestroyed) {
            this.isRunning = false;
            LogUtil.logDebug(TAG,
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -116, new byte[]{}));
        } else if (taskQueue.size() > 0) {
            PrioritizedTask prioritizedTask = taskQueue.poll();
            // poll can return null if the queue was emptied after the size check, since addTask
            // and clear do not hold this lock; state is then left as it was.
            if (prioritizedTask != null) {
                this.isRunning = true;
                dispatchTask(prioritizedTask);
            }
        } else {
            this.isRunning = false;
            LogUtil.logVerbose(TAG,
                    StringDecoder.decodeKeyFirst((byte) -116, new byte[]{}, new byte[]{}));
        }
    }

    public void pause() {
        // Only sets the flag read by isPaused(); runNext does not check it.
        this.isPaused = true;
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    public Queue<PrioritizedTask> getQueue() {
        // Returns the live shared queue, so changes made by callers affect scheduling.
        return taskQueue;
    }

    public void clear() {
        LogUtil.logVerbose(TAG,
                StringDecoder.decodeKeyFirst((byte) -116, new byte[]{}, new byte[]{}) + taskQueue.size());
        // Empties the queue first, then detaches the singleton, then destroys this instance's
        // handler; holders of the old reference keep a destroyed scheduler.
        taskQueue.clear();
        instance = null;
        destroy();
    }
}

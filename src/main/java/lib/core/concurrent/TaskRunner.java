/*
 * Posts tasks to the main looper through a new Handler per call, either at once or after a delay
 * in milliseconds; it may be called from any thread.
 */
package lib.core.concurrent;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class TaskRunner {

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}

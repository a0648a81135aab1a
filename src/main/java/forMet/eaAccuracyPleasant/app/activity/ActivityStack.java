/*
 * Keeps a process-wide record of open activities in a static stack, newest last, and uses it to
 * reach the top page, set or clear the keep-screen-on window flag on every recorded activity,
 * finish activities by exact class, and shut the app down. Callers add and remove entries
 * themselves. Finishing through finishActivity also drops the entry, while the bulk finishes clear
 * the whole record afterwards. Exit listeners registered on the single shared instance run only
 * through notifyExitListeners, which exitApp calls on its non-restart path before it kills
 * processes named after the package and ends the VM.
 */
package forMet.eaAccuracyPleasant.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

/**
 * Activity 栈
 */
@SuppressLint("NamingConventionWarning")
public final class ActivityStack {

    private static final String tag = StringDecoder.decodeLeading((byte) -38, new byte[]{}, new byte[]{});
    /**
     * Static, so every instance sees the same record; the last element is treated as the top page.
     */
    private static Stack<Activity> activities = new Stack<>();
    /**
     * LinkedHashSet keeps registration order for notification and ignores a listener added a
     * second time.
     */
    private Set<ExitListener> listeners = new LinkedHashSet<>();

    public void finishTopActivity() {
        // lastElement throws NoSuchElementException on an empty stack; getTopActivity returns null
        // in that case instead.
        finishActivity(activities.lastElement());
    }

    /**
     * Package-private so outside code goes through getInstance, which returns the one instance
     * held by ManagerHolder.
     */
    ActivityStack() {

    }

    public static ActivityStack getInstance() {
        return ManagerHolder.instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null) {
            // No duplicate check, so adding the same activity twice records it twice.
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first equal entry, so an activity recorded twice stays
            // recorded once.
            activities.remove(activity);
        }
    }

    /**
     * 获取最顶部的页面
     */
    public Activity getTopActivity() {
        if (true == activities.isEmpty()) {
            return null;
        }

        return activities.lastElement();
    }

    public void keepScreenOn() {
        try {
            for (Activity activity : activities) {
                // Window flags must be changed on the UI thread, so each change is posted rather
                // than applied here.
                activity.runOnUiThread(new KeepScreenOnRunnable(this, activity));
            }
        } catch (Throwable t) {
            // A failure while posting is only logged, and activities after the failing one get no
            // change.
            LogUtil.logDebug(tag, t.getMessage());
        }
    }

    public void clearKeepScreenOn() {
        try {
            for (Activity activity : activities) {
                activity.runOnUiThread(new ClearKeepScreenOnRunnable(this, activity));
            }
        } catch (Throwable t) {
            LogUtil.logDebug(tag, t.getMessage());
        }
    }

    public void finishAllActivities() {
        LogUtil.logWarn(StringDecoder.decodeLeading((byte) -38, new byte[]{}, new byte[]{}));

        // finish only requests destruction, so the record is cleared explicitly below rather than
        // waiting for removeActivity calls.
        for (Activity activity : activities) {
            activity.finish();
        }

        activities.clear();
    }

    public void finishAllActivitiesAndTasks() {
        LogUtil.logWarn(tag, StringDecoder.decodeLeading((byte) -38, new byte[]{}, new byte[]{}));
        List<Activity> activityList = new ArrayList<>(activities); // 创建副本避免遍历时修改
        for (Activity activity : activityList) {
            // Activities already finishing are skipped so they are not finished twice.
            if (activity != null && !activity.isFinishing()) {
                try {
                    // finishAndRemoveTask also removes the activity's task; if it throws, plain
                    // finish is tried instead.
                    activity.finishAndRemoveTask(); // 结束 Activity 和任务
                } catch (Exception e) {
                    try {
                        activity.finish();
                    } catch (Exception ex) {
                        LogUtil.logError(tag, StringDecoder.decodeLeading((byte) -38, new byte[]{}, new byte[]{}) + activity.getClass().getName(), ex);
                    }
                }
            }
        }
        activities.clear(); // 清空记录

    }

    public int getActivityCount() {
        return activities.size();
    }

    public void addExitListener(ExitListener listener) {
        listeners.add(listener);
    }

    public void notifyExitListeners() {
        LogUtil.logWarn(StringDecoder.decodeSeeded(new byte[]{}, (byte) -38, new byte[]{}));

        for (ExitListener listener : listeners) {
            listener.onExit();
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public void finishActivitiesOf(Class<?> clazz) {
        // Iterates over a copy because finishActivity removes entries from the live stack during
        // the loop; only an exact class match counts, not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (true == activity.getClass().equals(clazz)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivitiesExcept(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(clazz)) {
                finishActivity(activity);
            }
        }
    }

    public Activity findActivity(Class<?> clazz) {
        // Scans from the bottom, so the oldest activity of exactly this class is returned, or null
        // if none.
        for (Activity activity : activities) {
            if (true == activity.getClass().equals(clazz)) {
                return activity;
            }
        }
        return null;
    }

    public void exitApp(Context context, boolean restart) {
        LogUtil.logWarn(StringDecoder.decodeSeeded(new byte[]{}, (byte) -38, new byte[]{}));

        // Non-restart path: finish activities, run exit listeners, kill matching processes, then
        // exit with status 0, or -1 if any step throws.
        if (!restart) {
            try {
                finishAllActivities();
                notifyExitListeners();
                List<Integer> pIds = getAppPids(context);
                for (int pid : pIds) {
                    // A pid of zero is never passed to killProcess.
                    if (0 != pid) {
                        android.os.Process.killProcess(pid);
                    }
                }
                LogUtil.logWarn(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -38));
                System.exit(0);
            } catch (Exception e) {
                LogUtil.logWarn(StringDecoder.decodeLeading((byte) -38, new byte[]{}, new byte[]{}), e.getMessage());
                System.exit(-1);
            }
        } else {
            // Restart path only finishes activities and their tasks; the process stays alive and
            // exit listeners are not notified.
            try {
                finishAllActivitiesAndTasks();
                LogUtil.logWarn(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -38));
            } catch (Exception e) {
                LogUtil.logWarn(StringDecoder.decodeLeading((byte) -38, new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    /**
     * 获取进程名与包名相同的进程的pid
     */
    private static List<Integer> getAppPids(Context context) {
        List<Integer> pids = new ArrayList<>();

        // Null means no process information, which leaves the pid list empty.
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = getRunningProcesses(context);
        if (iterator != null) {
            String packageName = context.getPackageName();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                // Needs an exact name match, so processes whose names add a suffix to the package
                // name are not collected.
                if (processInfo.processName.equals(packageName)) {
                    pids.add(processInfo.pid);
                }
            }
        }

        return pids;
    }

    /**
     * 获取当前运行的进程
     */
    private static Iterator<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        // The cast assumes the service returned for the decoded name is an ActivityManager.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -38));
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // Null and empty lists both become null, so getAppPids has a single case to check.
        if (null == processes || true == processes.isEmpty()) {
            return null;
        }

        return processes.iterator();
    }
}

package forMet.eaAccuracyPleasant.util.log;

import android.util.Log;

/** The app's one logger: every level goes to {@link Log}. */
public class LogUtil {

    private static final String DEFAULT_TAG = "LogUtil";

    protected LogUtil() {
    }

    public static void logVerbose(String msg) {
        print(Log.VERBOSE, DEFAULT_TAG, msg, null);
    }

    public static void logVerbose(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void logDebug(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg, null);
    }

    public static void logDebug(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void logDebug(String tag, String msg, Throwable tr) {
        print(Log.DEBUG, tag, msg, tr);
    }

    public static void logInfo(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void logWarn(String msg) {
        print(Log.WARN, DEFAULT_TAG, msg, null);
    }

    public static void logWarn(String tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void logError(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        print(Log.ERROR, tag, msg, tr);
    }

    private static void print(int priority, String tag, String msg, Throwable tr) {
        String line = tr == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(tr);
        Log.println(priority, tag, line);
    }
}

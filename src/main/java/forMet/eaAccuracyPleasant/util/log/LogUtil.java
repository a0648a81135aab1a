package forMet.eaAccuracyPleasant.util.log;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import forMet.eaAccuracyPleasant.util.logging.FileLoggerBuilder;
import forMet.eaAccuracyPleasant.util.logging.FileUtils;
import forMet.logkit.core.printer.LogPrinter;

import java.io.File;

/** The app's one logger: every level goes to {@link Log}, and to the file logger once {@link #exteFo} has started it. */
public class LogUtil {

    private static final String DEFAULT_TAG = "LogUtil";
    private static final String LOG_ROOT = "logs";
    private static Context appContext;
    private static String logDirName = "";
    private static volatile LogPrinter filePrinter;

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

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean canUseExternalStorage() {
        return FileUtils.hasExpectedExternalStorageState();
    }

    // Stale files are deleted from the log dir, so it is always a folder of its own.
    public static String buildLogDir(Activity activity) {
        File base = canUseExternalStorage() ? activity.getExternalFilesDir(null) : activity.getFilesDir();
        return new File(new File(base, LOG_ROOT), logDirName).getAbsolutePath();
    }

    public static void exteFo(Activity activity, String dir) {
        appContext = activity.getApplicationContext();
        logDirName = dir;
        filePrinter = new FileLoggerBuilder(buildLogDir(activity)).setDirectory(dir).build();
    }

    private static void print(int priority, String tag, String msg, Throwable tr) {
        String line = tr == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(tr);
        Log.println(priority, tag, line);
        LogPrinter printer = filePrinter;
        if (printer != null) {
            printer.log(priority, tag, line);
        }
    }
}

/*
 * Derives the application context from prCourtsCom's current activity and returns null when there
 * is none. setLogForwarder installs an optional LogSink, and forwardLog does nothing until one is
 * set.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;

public class AppContextHolder {
    static LogSink logForwarder;

    public static Context getAppContext() {
        return prCourtsCom.currentActivity == null ? null : prCourtsCom.currentActivity.getApplicationContext();
    }

    public static void setLogForwarder(LogSink sink) {
        logForwarder = sink;
    }

    public static void forwardLog(String tag, String text) {
        if (logForwarder != null) {
            logForwarder.forward(tag, text);
        }
    }
}

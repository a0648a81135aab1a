/*
 * Both getters read the same static prCourtsCom.currentActivity field at call time, so they never
 * differ.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.app.Activity;

public class ActivityTracker {
    public static Activity getCurrentActivity() {
        return prCourtsCom.currentActivity;
    }

    public static Activity getTopActivity() {
        return prCourtsCom.currentActivity;
    }
}

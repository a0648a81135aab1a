/*
 * Both getters return prCourtsCom.getActivityContext() at call time, so they always give the same
 * result.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;

public class ContextHolder {
    public static Context getContext() {
        return prCourtsCom.getActivityContext();
    }

    public static Context getActivityContext() {
        return prCourtsCom.getActivityContext();
    }
}

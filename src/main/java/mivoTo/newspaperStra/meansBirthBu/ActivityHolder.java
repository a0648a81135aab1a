package mivoTo.newspaperStra.meansBirthBu;

import android.app.Activity;

public class ActivityHolder {
    public static Activity getCurrentActivity() {
        return prCourtsCom.currentActivity;
    }
}

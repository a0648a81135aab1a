package mivoTo.newspaperStra.meansBirthBu;

import android.app.Activity;

public class AppBridge {
    public static Activity getCurrentActivity() {
        return prCourtsCom.currentActivity;
    }

    public static void saveString(String key, String value) {
        KeyValueStore.putString(key, value);
    }
}

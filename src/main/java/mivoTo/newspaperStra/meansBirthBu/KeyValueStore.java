package mivoTo.newspaperStra.meansBirthBu;

import forMet.eaAccuracyPleasant.prefs.PreferenceStore;

public class KeyValueStore {
    private static PreferenceStore store() {
        return new PreferenceStore(prCourtsCom.currentActivity, "KeyValueStore");
    }

    public static String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        store().putString(key, value);
    }

    public static void putInt(String key, int value) {
        store().putIntDefault(key, value);
    }
}

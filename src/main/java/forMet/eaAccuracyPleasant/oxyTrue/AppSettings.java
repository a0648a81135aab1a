package forMet.eaAccuracyPleasant.oxyTrue;

import forMet.eaAccuracyPleasant.prefs.RemoteConfig;

// The app's own switches, kept in the default preferences.
class AppSettings {
    enum SettingKey {
        AD_BLOCK
    }

    private static final AppSettings settings = new AppSettings();

    static AppSettings getSettings() {
        return settings;
    }

    boolean isEnabled(SettingKey key) {
        return RemoteConfig.getToggle(key.name(), false);
    }
}

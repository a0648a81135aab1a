/*
 * Only writes a verbose log line when called; nothing else changes.
 */
package lib.platform.bridge;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class UnityCallbacks {
    private static final String TAG = "UnityCallbacks";

    public static void onViewRestored() {
        LogUtil.logVerbose(TAG, "game view restored after Unity");
    }
}

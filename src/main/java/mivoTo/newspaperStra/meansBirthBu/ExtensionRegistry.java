/*
 * Only writes a verbose log line naming the activity's simple class; nothing is registered.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.app.Activity;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ExtensionRegistry {
    static void init(Activity activity) {
        LogUtil.logVerbose("ExtensionRegistry", "no extensions for " + activity.getClass().getSimpleName());
    }
}

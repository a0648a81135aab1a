/*
 * Static entry points that look up the current activity and post either a show task or an advance
 * task onto its UI thread; those tasks read and replace the shared instance field.
 */
package forMet.raldeNor.dreAssociationUni.liActuNa;

import android.app.Activity;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.image.SplashScreen;

public class SplashHolder {
    private static final String placeholder = "";
    static SplashScreen instance;

    public static void functionsBobFa() {
        Activity activity = drAverIntention.getCurrentActivity();
        // With no current activity the call does nothing.
        if (activity != null) {
            activity.runOnUiThread(new ShowDialogTask(activity));
        }
    }

    public static void libertyIntSalt() {
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 44, new byte[0], new byte[0]), StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 44));
        Activity activity = drAverIntention.getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(new DismissDialogTask(activity));
        }
    }
}

package forMet.raldeNor.dreAssociationUni.liActuNa;

import android.app.Activity;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.SplashOverlay;
import forMet.raldeNor.dreAssociationUni.image.SplashView;

public class SplashHolder {
    private static final String placeholder = "";
    static SplashView instance;

    public static void functionsBobFa() {
        Activity activity = SplashOverlay.getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShowDialogTask(activity));
        }
    }

    public static void libertyIntSalt() {
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 44, new byte[0], new byte[0]), StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 44));
        Activity activity = SplashOverlay.getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(new DismissDialogTask(activity));
        }
    }
}

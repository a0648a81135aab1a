package forMet.eaAccuracyPleasant.util.logging;

import android.os.Build;

public class DeviceCheckUtils {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}

/*
 * Turns a throwable into its full stack trace text using Android's Log helper.
 */
package throwableutil;

import android.util.Log;

public class ThrowableUtils {

    public static String describe(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}

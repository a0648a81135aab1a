/*
 * Abstract handler contract covering an active check, a reset, a retry delay setting and showing a
 * dialog on an activity.
 */
package sdk.ads.display;

import android.app.Activity;

public abstract class BillingHandler {
    private static String TAG = "";

    public abstract boolean isActive();

    public abstract void reset();

    public abstract void setRetryDelay(long j);

    public abstract void showDialog(Activity activity);
}

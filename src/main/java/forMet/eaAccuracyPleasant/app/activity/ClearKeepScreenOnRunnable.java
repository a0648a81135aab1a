/*
 * Posted by ActivityStack.clearKeepScreenOn to an activity's UI thread; removes
 * FLAG_KEEP_SCREEN_ON from that activity's window so the screen can time out again.
 */
package forMet.eaAccuracyPleasant.app.activity;

import android.app.Activity;
import android.view.WindowManager;

class ClearKeepScreenOnRunnable implements Runnable {

    final Activity activity;
    final ActivityStack manager;

    ClearKeepScreenOnRunnable(ActivityStack stack, Activity activity) {
        this.manager = stack;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}

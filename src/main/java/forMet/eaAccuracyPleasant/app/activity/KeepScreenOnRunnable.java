/*
 * Posted by ActivityStack.keepScreenOn to an activity's UI thread; adds FLAG_KEEP_SCREEN_ON to
 * that activity's window so the display stays on while it shows.
 */
package forMet.eaAccuracyPleasant.app.activity;

import android.app.Activity;
import android.view.WindowManager;

class KeepScreenOnRunnable implements Runnable {
    final Activity activity;
    final ActivityStack manager;

    KeepScreenOnRunnable(ActivityStack stack, Activity activity) {
        this.manager = stack;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}

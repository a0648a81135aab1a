package sdk.ads.display;

import android.app.Activity;

/**
 * Runnable that hands the activity to the launcher.
 */
class ActivityLaunchTask implements Runnable {
    final Activity activity;

    ActivityLaunchTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLauncher.instance.launch(activity);
    }
}

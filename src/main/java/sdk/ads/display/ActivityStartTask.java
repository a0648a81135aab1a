/*
 * Defers the shared AdHostHolder instance's onActivityStart call for a captured Activity until
 * this task runs.
 */
package sdk.ads.display;

import android.app.Activity;

class ActivityStartTask implements Runnable {

    final Activity activity;

    ActivityStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdHostHolder.instance.onActivityStart(this.activity);
    }
}

/*
 * Holds an Activity from construction and passes it to the owner's scheduleShow when run.
 */
package app.ads.banner;

import android.app.Activity;

class ShowTask implements Runnable {
    final AdLoader owner;
    final Activity activity;

    ShowTask(AdLoader owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.scheduleShow(activity);
    }
}

/*
 * Runnable that passes its stored activity to the loader's attachActivity2 when run, so the call
 * can be posted and run later.
 */
package app.ads.banner;

import android.app.Activity;

class ActivityInitTask implements Runnable {
    final AdLoader loader;
    final Activity activity;

    ActivityInitTask(AdLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void run() {
        loader.attachActivity2(activity);
    }
}

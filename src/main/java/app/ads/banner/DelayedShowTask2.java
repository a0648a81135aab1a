/*
 * Records load timing under the owner's ad key, then prepares the ad with the Activity captured at
 * construction, in that order.
 */
package app.ads.banner;

import android.app.Activity;

class DelayedShowTask2 implements Runnable {
    final AdLoader owner;
    final Activity activity;

    DelayedShowTask2(AdLoader owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.recordLoadTiming(owner.getAdKey());
        owner.prepareAd(activity);
    }
}

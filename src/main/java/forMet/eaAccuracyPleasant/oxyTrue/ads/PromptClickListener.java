/*
 * Completion callback that, once triggered, has the stored AdManager run initAndLoadAds for the
 * stored activity with the flags false, false, true.
 */
package forMet.eaAccuracyPleasant.oxyTrue.ads;

import android.app.Activity;

import app.ads.banner.DoneCallback;

class PromptClickListener implements DoneCallback {

    final AdManager presenter;
    final Activity activity;

    PromptClickListener(AdManager presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onDone() {
        presenter.initAndLoadAds(activity, false, false, true);
    }
}

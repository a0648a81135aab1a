/*
 * Runnable that, when run, asks the shared OverlayFacade drawer to start ads for the stored
 * activity.
 */
package sdk.ads.display;

import android.app.Activity;

class ActivityFinisher implements Runnable {

	final Activity activity;

	ActivityFinisher(Activity activity){
		this.activity=activity;
	}

	@Override
	public void run() {
		OverlayFacade.drawer.startAds(activity);
	}

}

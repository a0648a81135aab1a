package sdk.ads.display;

import android.app.Activity;

/**
 * Runnable that attaches the router's drawer to the activity.
 */
class ShowDialogTask implements Runnable {
	final Activity activity;

	ShowDialogTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		OverlayFacade.drawer.onActivityStart(activity);
	}
}

/*
 * Runnable that holds an activity and a position and, when run, asks the shared OverlayFacade
 * drawer to load a slot there.
 */
package sdk.ads.display;

import android.app.Activity;

class PopupRunnable implements Runnable {

	final Activity activity;
	final int posX, posY;
	PopupRunnable(Activity activity, int posX, int posY){
		this.activity=activity;
		this.posX=posX;
		this.posY=posY;
	}
	@Override
	public void run() {
		// Both coordinates are lowered by one before the call, so a stored (1, 1) is passed as (0,
		// 0).
		OverlayFacade.drawer.loadSlotWithoutFlag(activity, posX - 1, posY - 1, "", false);
	}
}

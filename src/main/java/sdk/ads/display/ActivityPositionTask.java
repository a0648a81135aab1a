/*
 * Runnable that, when run, asks OverlayFacade's shared drawer to close a slot for the captured
 * activity at the stored coordinates.
 */
package sdk.ads.display;

import android.app.Activity;

class ActivityPositionTask implements Runnable {
    final Activity activity;
    final int x;
    final int y;

    ActivityPositionTask(Activity activity, int x, int y) {
        this.activity = activity;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // Each coordinate is passed one lower than given, so x = 3, y = 1 closes slot (2, 0).
        OverlayFacade.drawer.closeSlot(this.activity, this.x - 1, this.y - 1);
    }
}

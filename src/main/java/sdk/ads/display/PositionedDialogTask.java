/*
 * Loads a slot on the overlay drawer at a given position with a given text.
 */
package sdk.ads.display;

import android.app.Activity;

class PositionedDialogTask implements Runnable {
    final Activity activity;
    final int posX, posY;
    final String text;

    PositionedDialogTask(Activity activity, int posX, int posY, String text) {
        this.activity = activity;
        this.posX = posX;
        this.posY = posY;
        this.text = text;
    }

    @Override
    public void run() {
        // Coordinates are passed one lower, so (1, 1) becomes (0, 0).
        OverlayFacade.drawer.loadSlotWithoutFlag(activity, posX - 1, posY - 1, text, false);
    }
}

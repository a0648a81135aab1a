/*
 * Passes the current activity to the ad registry, which rebinds every loader to it.
 */
package sdk.ads.display;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

class ActivityHolderUpdater implements Runnable {
    @Override
    public void run() {
        suPaletteLine.onActivityStart(drAverIntention.getCurrentActivity());
    }
}

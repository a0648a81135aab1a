/*
 * Runnable that calls onBegin on every registered AdLoader and clears Throttle.pending; when a
 * remote config flag is on it also resets BannerController's display state.
 */
package sdk.ads.display;

import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import app.ads.banner.AdLoader;

class ResetSessionTask implements Runnable {
    @Override
    public void run() {
        for (AdLoader loader : suPaletteLine.modules.values()) {
            loader.onBegin();
        }
        Throttle.pending = false;
        // With the flag on, layout params are dropped, enabled is set true and every other display
        // flag is cleared to false.
        if (RemoteConfig.getFlagDefaultFalse8()) {
            BannerController.layoutParams = null;
            BannerController.pendingShow = false;
            BannerController.pendingSolid = false;
            BannerController.enabled = true;
            BannerController.isShowing = false;
            BannerController.scheduled = false;
            BannerController.delayed = false;
        }
    }
}

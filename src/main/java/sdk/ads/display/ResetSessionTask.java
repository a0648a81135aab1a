package sdk.ads.display;

import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import app.ads.banner.AdLoader;

class ResetSessionTask implements Runnable {
    @Override
    public void run() {
        for (AdLoader loader : AdManager.modules.values()) {
            loader.onBegin();
        }
        Throttle.pending = false;
        if (RemoteConfig.getFlagDefaultFalse8()) {
            OverlayController.layoutParams = null;
            OverlayController.pendingShow = false;
            OverlayController.pendingSolid = false;
            OverlayController.enabled = true;
            OverlayController.isShowing = false;
            OverlayController.scheduled = false;
            OverlayController.delayed = false;
        }
    }
}

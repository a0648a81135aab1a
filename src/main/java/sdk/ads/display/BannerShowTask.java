/*
 * Scans the registered loaders and hands the first eligible one to the owning SplashAdController.
 * When landscape is locked, a loader must be configured; otherwise it must be ready. In both cases
 * canShowUnit must accept it.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;

import app.ads.banner.AdLoader;

class BannerShowTask implements Runnable {

    final SplashAdController owner;

    BannerShowTask(SplashAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(SplashAdController.TAG2, StringDecoder.decodeLeading((byte) 107, new byte[]{}, new byte[]{}));
        // At most one loader is handled per run, and the boolean tells handleAdUnitResult which
        // orientation branch chose it.
        for (AdLoader loader : suPaletteLine.modules.values()) {
            if (OrientationLock.isLandscapeLocked()) {
                if (loader != null && loader.isConfigured() && this.owner.canShowUnit(loader)) {
                    this.owner.handleAdUnitResult(loader, true);
                    return;
                }
            } else if (loader != null && loader.isReady5() && this.owner.canShowUnit(loader)) {
                this.owner.handleAdUnitResult(loader, false);
                break;
            }
        }
    }
}

/*
 * Walks the modules in the registry's insertion order and passes the first match to onAdLoaded,
 * flagging whether the landscape rule chose it.
 */
package sdk.ads.display;

import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;

import app.ads.banner.AdLoader;

// Shows the app-open ad of the first module that has one for the locked orientation.
class SelectionTask implements Runnable {
    final AppOpenAdManager owner;

    SelectionTask(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (AdLoader loader : suPaletteLine.modules.values()) {
            // A disabled module is skipped unless the mode is ALWAYS.
            if (!loader.isEnabled() && suPaletteLine.resolveMode() != AdMode.ALWAYS) {
                continue;
            }
            // Under a landscape lock only sink modules qualify, otherwise only visible ones; if
            // none qualifies, onAdLoaded is not called.
            if (OrientationLock.isLandscapeLocked()) {
                if (loader.isSink()) {
                    owner.onAdLoaded(loader, true);
                    return;
                }
            } else if (loader.isVisible()) {
                owner.onAdLoaded(loader, false);
                return;
            }
        }
    }
}

package forMet.eaAccuracyPleasant.oxyTrue;

import app.ads.banner.AdLoader;
import sdk.ads.display.AdMode;

// Starts the full-screen modules; restartPending repeats it after the hub is attached again.
class GuidanceTask implements Runnable {
    @Override
    public void run() {
        AdShowController.guidanceRequested = true;
        for (AdLoader module : AdHub.modules.values()) {
            if (module.isActive2() || AdHub.resolveMode() == AdMode.MODE_THREE) {
                module.prepare(AdHub.currentActivity);
                module.configure(AdHub.currentActivity);
                module.runChecks(AdHub.currentActivity);
            }
        }
    }
}

package forMet.eaAccuracyPleasant.oxyTrue;

import app.ads.banner.AdLoader;
import sdk.ads.display.AdMode;
import sdk.ads.display.suPaletteLine;

// Starts the full-screen modules; restartPending repeats it after the hub is attached again.
class GuidanceTask implements Runnable {
    @Override
    public void run() {
        AdShowController.guidanceRequested = true;
        for (AdLoader module : suPaletteLine.modules.values()) {
            if (module.isActive2() || suPaletteLine.resolveMode() == AdMode.MODE_THREE) {
                module.prepare(suPaletteLine.currentActivity);
                module.configure(suPaletteLine.currentActivity);
                module.runChecks(suPaletteLine.currentActivity);
            }
        }
    }
}

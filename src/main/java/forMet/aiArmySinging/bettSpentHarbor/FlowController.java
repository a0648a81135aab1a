package forMet.aiArmySinging.bettSpentHarbor;

import android.app.Activity;

import sdk.ads.display.AppOpenAdManager;
import sdk.ads.display.reNaIter;

// The module hub under the name the activity's ad flow uses: attached once the deferred start runs, the
// app-open ad made ready when the activity goes to the background, the modules handed the activity on return.
public class FlowController extends reNaIter {

    public static void initialize(Activity activity) {
        attach(activity);
    }

    public static void startSession(Activity activity) {
        AppOpenAdManager.preload(activity);
    }

    public static void resumeSession(Activity activity) {
        onActivityStart(activity);
    }
}

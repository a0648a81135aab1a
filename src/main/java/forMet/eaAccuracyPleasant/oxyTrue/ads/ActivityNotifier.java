/*
 * Captures a mode, a silent flag, a message and an activity so that each loader handed to accept
 * is forwarded to AdManager.showSlot with those values.
 */
package forMet.eaAccuracyPleasant.oxyTrue.ads;

import android.app.Activity;

import sdk.ads.display.AdConsumer;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import app.ads.banner.AdLoader;

class ActivityNotifier extends AdConsumer {
    final int mode;
    final boolean silent;
    final String message;
    final Activity activity;

    ActivityNotifier(int mode, boolean silent, String message, Activity activity) {
        super();
        this.mode = mode;
        this.silent = silent;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void accept(AdLoader loader) {
        // The constant 2 and the remote config flag go along with the captured values, and the
        // flag is read on each call rather than once when the object is built.
        AdManager.showSlot(loader, this.mode, this.silent, this.message, this.activity, 2, RemoteConfig.getFlagDefaultFalse54());
    }
}

/*
 * Consumer that carries a level, a force flag, a message and an activity, and passes them for each
 * loader it receives to AdManager.showSlot, together with the constant 7 and a remote-config flag.
 */
package forMet.eaAccuracyPleasant.oxyTrue.ads;

import android.app.Activity;

import sdk.core.mediation.BaseConsumer;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import app.ads.banner.AdLoader;

class ApplyPromptConsumer extends BaseConsumer {

    final int level;
    final boolean force;
    final String message;
    final Activity activity;

    ApplyPromptConsumer(int level, boolean force, String message, Activity activity) {
        this.level = level;
        this.force = force;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void accept(AdLoader module) {
        // The remote flag is read again on every accept call rather than being captured when the
        // consumer is built.
        AdManager.showSlot(module, level, force, message, activity,
                7, RemoteConfig.getFlagDefaultFalse54());
    }
}

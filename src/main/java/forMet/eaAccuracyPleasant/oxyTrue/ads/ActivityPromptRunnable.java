/*
 * Runnable that logs a verbose message, then asks every loader in suPaletteLine.modules to
 * schedule a show on the stored activity. PromptManager.scheduleShow creates it and passes it to
 * suPaletteLine.postWhenReady with a one-second argument.
 */
package forMet.eaAccuracyPleasant.oxyTrue.ads;

import android.app.Activity;

import codec.StringDecoder;

import sdk.ads.display.suPaletteLine;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

class ActivityPromptRunnable implements Runnable {

    final PromptManager owner;
    final Activity activity;

    ActivityPromptRunnable(PromptManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(PromptManager.logTag, StringDecoder.decodeSeeded(new byte[]{},
                (byte) 69, new byte[]{}));
        for (AdLoader module : suPaletteLine.modules.values()) {
            module.scheduleShow(activity);
        }
    }

}

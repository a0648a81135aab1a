/*
 * A Runnable that writes a verbose log line and then sends a pause event, for the activity it was
 * built with, through ListenerRegistry.
 */
package forMet.aiArmySinging.juniDom;

import android.app.Activity;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;

class ActivityPauseTask implements Runnable {
    final Activity activity;

    ActivityPauseTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[] {}, (byte) -4, new byte[] {}),
                StringDecoder.decodeSeeded(new byte[] {}, (byte) -4, new byte[] {}));
        // The activity captured at construction is used, not whichever activity is current when
        // the task runs.
        ListenerRegistry.dispatchActivityPause(activity);
    }
}

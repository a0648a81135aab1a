/*
 * Starts the review prompt. With a null activity it logs and returns; otherwise it logs and posts
 * a ReviewFlowTask to the activity's UI thread, whose Looper that task's Handler needs.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class ReviewLauncher {
    private static final String logTag = StringDecoder.decodeSeeded(new byte[]{}, (byte) 76, new byte[]{});

    public static void launch(Activity activity) {
        if (activity == null) {
            LogUtil.logDebug(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 76, new byte[]{}));
            return;
        }

        LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) 76, new byte[]{}, new byte[]{}));
        activity.runOnUiThread(new ReviewFlowTask(activity));
    }

}

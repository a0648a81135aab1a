/*
 * Runnable that logs a verbose message under suPaletteLine's tag, then passes the activity given
 * at construction to AppOpenAdManager.start.
 */
package sdk.ads.display;

import android.app.Activity;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ActivityCloseTask implements Runnable {
    final Activity closeActivity;

    ActivityCloseTask(Activity activity) {
        this.closeActivity = activity;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(suPaletteLine.getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 115));
        AppOpenAdManager.start(closeActivity);
    }
}

/*
 * Restores the current activity's views and then unloads its Unity player. The ad banner and GL
 * view are made visible, and UnityCallbacks.onViewRestored is signalled once the GL view is shown.
 * mUnityPlayer.unload is called last. Each step is skipped when its field on
 * prCourtsCom.currentActivity is null, and each step that runs is logged.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.view.View;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import lib.platform.bridge.UnityCallbacks;

class UnityUnloader implements Runnable {

    @Override
    public void run() {
        LogUtil.logDebug(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
        // currentActivity itself is not checked for null, so it must be set before this runs.
        if (prCourtsCom.currentActivity.adBannerView != null) {
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
            prCourtsCom.currentActivity.adBannerView.setVisibility(View.VISIBLE);
        }
        if (prCourtsCom.currentActivity.glView != null) {
            prCourtsCom.currentActivity.glView.setVisibility(View.VISIBLE);
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
            // This signal fires only when the GL view exists; with no GL view it is never sent.
            UnityCallbacks.onViewRestored();
        }
        if (prCourtsCom.currentActivity.mUnityPlayer != null) {
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
            prCourtsCom.currentActivity.mUnityPlayer.unload();
        }
    }
}

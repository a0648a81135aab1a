/*
 * Ready listener that, once notified, logs and queues a task through suPaletteLine; that task
 * marks the AdLoader session active, sets up every registered loader via reNaIter, and sends a
 * tracking event.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;
import sdk.common.core.ReadyNotifier;

import app.ads.banner.AdLoader;

class ReloadListener implements ReadyNotifier.OnReadyListener {
    @Override
    public void onReady() {
        LogUtil.logVerbose(reNaIter.getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -18));
        suPaletteLine.runTask(new Runnable() {
            @Override
            public void run() {
                // The session is marked active before any loader is set up, so every setup call
                // sees the session flag already true.
                AdLoader.setSessionActive(true);
                for (AdLoader loader : suPaletteLine.modules.values()) {
                    reNaIter.setupTask(loader);
                }
                EventTracker.getInstance().sendEvent(StringDecoder.decodeLeading((byte) 16, new byte[]{}, new byte[]{}), "");
            }
        });
    }
}

/*
 * Runnable that makes sure the SDK bridge is initialized for an activity and then reports a
 * source/target path pair. It logs the pair, records it with the event tracker and dispatches it
 * to registered listeners. Finally it fires a primary event for the source path. A tracking
 * failure does not stop the later steps.
 */
package forMet.aiArmySinging.juniDom;

import android.app.Activity;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;
import forMet.raldeNor.dreAssociationUni.attribution.EventRegistry;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;

class BackupTask implements Runnable {
    final Activity activity;
    final String sourcePath;
    final String targetPath;

    BackupTask(Activity activity, String sourcePath, String targetPath) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public void run() {
        // Runs first, so any setup it performs is in place before the tracking, dispatch and fire
        // calls below.
        SdkBridge.ensureInitialized(activity);

        LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[] {}, (byte) -4, new byte[] {}),
                StringDecoder.decodeSeeded(new byte[] {}, (byte) -4, new byte[] {}) + sourcePath +
                        StringDecoder.decodeSeeded(new byte[] {}, (byte) -4, new byte[] {}) + targetPath);

        // A failure while logging the tracking error skips the dispatch and is logged below
        try {
            try {
                // If tracking throws, the inner handler logs the message and execution carries on
                // to the listener dispatch.
                EventTracker.trackEventPair(sourcePath, targetPath);
            } catch (Exception ex) {
                LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[] {}, (byte) -4, new byte[] {}), ex.getMessage());
            }

            ListenerRegistry.dispatchNamedValue(sourcePath, targetPath);
        } catch (final Exception e) {
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[] {}, (byte) -4, new byte[] {}), e.getMessage());
        }

        // Sits outside both try blocks, so it runs even when tracking or dispatch failed; an
        // exception thrown here is not caught and escapes run().
        EventRegistry.firePrimary(sourcePath);
    }
}

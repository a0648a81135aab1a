/*
 * Runnable that reports a source/target pair: it records the pair with the event tracker, then
 * dispatches it to registered listeners. Each step's exception is logged rather than thrown.
 */
package forMet.aiArmySinging.juniDom;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;

class CopyTask implements Runnable {
    final String source;
    final String target;

    CopyTask(String source, String target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        // A failure while logging the tracking error skips the dispatch and is logged below
        try {
            try {
                // The tracker receives the target behind a decoded prefix, while the dispatch
                // below receives the bare target.
                EventTracker.trackEventPair(source, StringDecoder.decodeSeeded(new byte[] {}, (byte) -57, new byte[] {}) + target);
            } catch (Exception ex) {
                LogUtil.logDebug(StringDecoder.decodeLeading((byte) -57, new byte[] {}, new byte[] {}), ex.getMessage());
            }

            // Reached even when tracking threw, because the inner catch absorbs that failure.
            ListenerRegistry.dispatchEvent(source, target);
        } catch (final Exception e) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) -57, new byte[] {}, new byte[] {}), e.getMessage());
        }
    }
}

/*
 * Runnable that measures how long ago a key was last seen, using the SDK bridge's lastSeen lookup.
 * It sends the elapsed milliseconds, or -1, to both the event tracker and the listener registry.
 */
package forMet.aiArmySinging.juniDom;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;

class ElapsedTimeTask implements Runnable {
    final String key;

    ElapsedTimeTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        try {
            // If the lookup returns null, unboxing throws, and the outer handler catches it; in
            // that case nothing is tracked or dispatched.
            final long lastTime = SdkBridge.lastSeen.get(key).longValue();
            // Example: lastTime 1000 with a current clock of 4000 gives 3000 ms. A stored value of
            // zero or below gives the -1 sentinel instead.
            long elapsed = (lastTime > 0L) ?
                    (System.currentTimeMillis() - lastTime) : -1L;

            try {
                EventTracker.trackEventPair(key, StringDecoder.decodeLeading((byte) -57, new byte[] {}, new byte[] {}) + elapsed);
            } catch (final Exception ex) {
                LogUtil.logDebug(StringDecoder.decodeLeading((byte) -57, new byte[] {}, new byte[] {}), ex.getMessage());
            }

            ListenerRegistry.dispatchLongValue(key, elapsed);
        } catch (final Exception e) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) -57, new byte[] {}, new byte[] {}), e.getMessage());
        }
    }
}

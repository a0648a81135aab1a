/*
 * Appends one start/end pair to the shared list drAverIntention.cachedItems. When
 * drAverIntention.scheduled is set, it first drops the last pair. Any exception is caught and
 * logged.
 */
package forMet.raldeNor.dreAssociationUni;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.ArrayList;

class TimestampRecorder implements Runnable {
    final int startTime;
    final int endTime ;
    TimestampRecorder(int i, int i1) {
        startTime = i;
        endTime = i1;
    }

    @Override
    public void run() {
        try {
            long sm = startTime;
            long em = endTime;
            if (drAverIntention.cachedItems == null) {
                drAverIntention.cachedItems = new ArrayList<>();
            }
            // A set flag replaces the previous pair. With fewer than two entries the removal
            // throws and is caught, and the new pair is not added.
            if (drAverIntention.scheduled) {
                drAverIntention.cachedItems.remove(drAverIntention.cachedItems.size() - 1);
                drAverIntention.cachedItems.remove(drAverIntention.cachedItems.size() - 1);
                drAverIntention.scheduled = false;
            }
            // An empty list records the start as elapsedTime and stores 0 in its place: (100,150)
            // then (200,260) gives elapsedTime 100 and [0,150,200,260].
            if (drAverIntention.cachedItems.size() == 0) {
                drAverIntention.elapsedTime = sm;
                drAverIntention.cachedItems.add(0L);
            } else {
                drAverIntention.cachedItems.add(sm);
            }
            drAverIntention.cachedItems.add(em);

        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeMiddle(new byte[]{}, (byte) -2,
                    new byte[]{}),
                    StringDecoder.decodeMiddle(new byte[]{}, (byte) -2,
                    new byte[]{}) + e.getMessage());
            LogUtil.logDebug(StringDecoder.decodeMiddle(new byte[]{}, (byte) -2,
                    new byte[]{}), e.getMessage());
        }
    }
}

/*
 * Obtains a device tag from EventTracker on a worker thread and, when one is returned, sends a
 * single tagged event with the tracker's shared static counters. When no tag is returned, it
 * counts the miss on the tracker and, unless failCount has passed 3, posts a DownloadRunnable
 * built from this thread to the main looper after 200 ms.
 */
package forMet.raldeNor.dreAssociationUni.localBe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class RetryFetchThread extends Thread {
    final EventTracker tracker;
    final Context context;

    RetryFetchThread(EventTracker eventTracker, Context context) {
        this.tracker = eventTracker;
        this.context = context;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        String deviceTag = this.tracker.getDeviceTag(this.context);
        if (deviceTag != null) {
            String eventName = StringDecoder.decodeLeading((byte) 23, new byte[0], new byte[0]);
            // Zero marks an unset value, so a nonzero value left by an earlier run is kept and
            // reused.
            if (EventTracker.batchCounter == 0) {
                EventTracker.batchCounter = System.currentTimeMillis();
            }
            if (EventTracker.flushCounter == 0) {
                EventTracker.flushCounter = this.tracker.getActiveTime();
            }
            this.tracker.sendEventWithTags(this.context, eventName, deviceTag, true, this.tracker.reportLevel, 0, "" + EventTracker.batchCounter, "" + EventTracker.flushCounter, EventTracker.requestCounter);
            return;
        }
        // The count rises before the check, so from 0 the fourth miss in a row (count 4) stops and
        // at most three delays are posted.
        this.tracker.failCount++;

        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 23, new byte[0], new byte[0]), StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 23) + this.tracker.failCount);
        // give up after more than three failed attempts
        if (this.tracker.failCount > 3) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 23, new byte[0], new byte[0]), StringDecoder.decodeLeading((byte) 23, new byte[0], new byte[0]) + this.tracker.failCount);
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DownloadRunnable(this), 200L);
    }
}

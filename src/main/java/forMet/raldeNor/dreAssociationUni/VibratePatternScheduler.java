/*
 * Runnable that turns the shared timing list drAverIntention.cachedItems into a long pattern,
 * computes its interval and schedules a VibratePatternTask on the shared handler after
 * delayMillis. Any pending task is cancelled first, so only the latest schedule stays queued.
 * Exceptions inside run are caught and logged at debug level.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.os.Handler;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class VibratePatternScheduler implements Runnable {

	final Activity activity;
	final boolean repeat;
	final long delayMillis;
	VibratePatternScheduler(Activity activity , boolean repeat,long delayMillis){
		this.activity = activity;
		this.repeat = repeat;
		this.delayMillis=delayMillis;
	}

	@Override
	public void run() {
		try{
		if (null != drAverIntention.pendingRunnable) {
			drAverIntention.handler.removeCallbacks(drAverIntention.pendingRunnable);
		}
		// On the first run the elapsed time and a zero are appended; the scheduled flag stops
		// later runs from appending them again.
		if (null != drAverIntention.cachedItems) {
			if (!drAverIntention.scheduled) {
				drAverIntention.cachedItems.add(Long.valueOf(drAverIntention.elapsedTime));
				drAverIntention.cachedItems.add(0L);
				drAverIntention.scheduled = true;
			}

			// Create long array from arraylist
			long[] pattern = new long[drAverIntention.cachedItems.size()];
			// interval is rebuilt as the sum of all entries; for entries 100, 200 and 300 it
			// becomes 600.
			drAverIntention.interval = 0;
			for (int i = 0; i < drAverIntention.cachedItems.size(); i++) {
				pattern[i] = (Long) drAverIntention.cachedItems.get(i);
				drAverIntention.interval += (Long) drAverIntention.cachedItems.get(i);
			}
			// Leave the first repeatIndex entries out of the interval
			for (int i = 0; i < drAverIntention.repeatIndex; i++) {
				// With repeatIndex 1 and those entries, interval drops to 600 minus 100, so 500. A
				// repeatIndex larger than the pattern length goes out of bounds and ends in the
				// catch block.
				drAverIntention.interval -= pattern[i];
			}
			if (null == drAverIntention.handler) {
				drAverIntention.handler = new Handler();
			}
			if (null != drAverIntention.pendingRunnable) {
				drAverIntention.handler.removeCallbacks(drAverIntention.pendingRunnable);
			}

			// Play the pattern after the delay
			drAverIntention.pendingRunnable = new VibratePatternTask(this, pattern);
			drAverIntention.handler.postDelayed(drAverIntention.pendingRunnable, delayMillis);
		}
		}catch(Exception e){ LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24), StringDecoder.decodeSeeded(new byte[]{}, (byte) -24, new byte[]{}) + e.getMessage());
		LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24), e.getMessage());}
	}

}

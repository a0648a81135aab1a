/*
 * Turns the shared timing list held in drAverIntention's static fields into a vibration pattern
 * and plays it on the activity's vibrator, once or looping. Each run first cancels any runnable
 * still pending on the shared handler. It then closes the list with an elapsedTime and 0 pair,
 * only once per schedule. Next it sums the interval and plays the pattern, and last it stamps the
 * start time. Every failure is caught and logged, so the caller's thread never sees an exception.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.os.Vibrator;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class VibratePatternNowTask implements Runnable {

	final Activity activity;
	final boolean repeat;
	VibratePatternNowTask(Activity activity , boolean repeat){
		this.activity = activity;
		this.repeat = repeat;
	}

	@Override
	public void run() {
		try {
			// Removing the pending runnable keeps an earlier scheduled playback from firing on top
			// of this one.
			if (null != drAverIntention.pendingRunnable) {
				drAverIntention.handler.removeCallbacks(drAverIntention.pendingRunnable);
			}
			if (null != drAverIntention.cachedItems) {
				// The scheduled flag keeps later runs from appending the trailing elapsedTime and
				// 0 pair again.
				if (!drAverIntention.scheduled) {
					drAverIntention.cachedItems.add(Long.valueOf(drAverIntention.elapsedTime));
					drAverIntention.cachedItems.add(0L);
					drAverIntention.scheduled = true;
				}

				// Create long array from arraylist
				long[] pattern = new long[drAverIntention.cachedItems.size()];
				// The interval is reset and rebuilt from scratch on every run, so it always
				// reflects the current list.
				drAverIntention.interval = 0;
				for (int i = 0; i < drAverIntention.cachedItems.size(); i++) {
					pattern[i] = (Long) drAverIntention.cachedItems.get(i);
					drAverIntention.interval += (Long) drAverIntention.cachedItems.get(i);
				}
				// Leave the first repeatIndex entries out of the interval
				for (int i = 0; i < drAverIntention.repeatIndex; i++) {
					// Example: list [100, 200, 300] with repeatIndex 1 sums to 600, and
					// subtracting 100 leaves an interval of 500. A repeatIndex past the list's end
					// throws, and the outer catch logs it.
					drAverIntention.interval -= pattern[i];
				}
				try {

					Vibrator v = (Vibrator) activity.getSystemService(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24));
					v.cancel();
					// Repeat index 0 loops the whole pattern from its first entry, and -1 plays it
					// once.
					v.vibrate(pattern, repeat ? 0 : -1);
				} catch (NullPointerException e) {
					LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24), e.getMessage());
				}

				// Taken after vibrate is called, so it marks when this pattern began playing.
				drAverIntention.startTime = System.currentTimeMillis();
			}
		} catch (Exception e) {
			LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24) + e.getMessage());
			LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24), e.getMessage());
		}
	}
}

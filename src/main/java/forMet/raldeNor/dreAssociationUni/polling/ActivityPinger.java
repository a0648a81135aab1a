package forMet.raldeNor.dreAssociationUni.polling;

import android.app.Activity;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ActivityPinger extends Thread {

	final Activity activity;

	ActivityPinger(Activity activity) {
		this.activity = activity;
	}

	// Collects process info every 500 ms while logging stays enabled and its activity is not destroyed
	@Override
	public void run() {
		while (ProcessMemoryLogger.isLoggingEnabled() && !activity.isDestroyed()) {
			try {
				ProcessMemoryLogger.collectProcessInfo(activity, "", StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56));
				Thread.sleep(500);
			} catch (Exception e) {
				LogUtil.logDebug(ProcessMemoryLogger.logTag, e.getMessage());
			}
		}
	}

}

package forMet.raldeNor.dreAssociationUni.polling;

import android.app.Activity;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class MessageFlusher extends Thread {

	final Activity activity;

	MessageFlusher(Activity activity) {
		this.activity = activity;
	}

	// Every 500 ms, joins the pending lines and writes them out in one go, until its activity is destroyed
	@Override
	public void run() {
		while (ProcessMemoryLogger.isLoggingEnabled() && ProcessMemoryLogger.isDebuggable && !activity.isDestroyed()) {
			try {

				if (ProcessMemoryLogger.logLines != null && ProcessMemoryLogger.logLines.size() > 0) {
					String content = "";
					// the pinger adds lines under the same lock (collectProcessInfo is static synchronized)
					synchronized (ProcessMemoryLogger.class) {
						for (String line : ProcessMemoryLogger.logLines) {
							content += line;
						}

						ProcessMemoryLogger.logLines.clear();
					}
					ProcessMemoryLogger.writeLine(activity, content);
				}
				Thread.sleep(500);
			} catch (Exception e) {
				LogUtil.logDebug(ProcessMemoryLogger.logTag, e.getMessage());
				ProcessMemoryLogger.errorOccurred = true;
			}
		}
	}

}

/*
 * A Runnable with no state of its own that logs a warning and then calls saysSchools.logiCatch.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class LogCatchTask implements Runnable {
	LogCatchTask() {
	}

	@Override
	public void run() {
		LogUtil.logWarn(StringDecoder.decodeSeeded(new byte[0], (byte) 46, new byte[0]), StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 46));
		saysSchools.logiCatch();
	}
}

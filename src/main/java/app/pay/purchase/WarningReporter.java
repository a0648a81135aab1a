/*
 * Runnable that logs its message as a warning under a decoded tag and prefix, then passes the code
 * and message to saysSchools.thGir.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class WarningReporter implements Runnable
{
	final String message;
	final int code;
	WarningReporter(String msg, int code)
	{
		this.message = msg;
		this.code = code;
	}

	@Override
	public void run()
	{
		LogUtil.logWarn(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 46, new byte[]{}),
				StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 46) + message);
		saysSchools.thGir(code, message);
	}
}

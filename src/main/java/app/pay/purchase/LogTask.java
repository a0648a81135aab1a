/*
 * Logs a warning made of a decoded prefix plus the message, then hands the same level and message
 * to saysSchools.caAfDiv.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class LogTask implements Runnable {
    final String message;
    final int level;

    LogTask(String message, int level) {
        this.message = message;
        this.level = level;
    }

    @Override
    public void run() {
        LogUtil.logWarn(StringDecoder.decodeSeeded(new byte[]{}, (byte) 46, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 46) + message);
        saysSchools.caAfDiv(level, message);
    }
}

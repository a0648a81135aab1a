/*
 * A Runnable that carries a message and a numeric code. When run, it writes the message to the
 * warning log and then passes the code and message to saysSchools.liHill.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class LogRunnable implements Runnable {
    final String message;

    final int code;

    LogRunnable(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogUtil.logWarn(
                StringDecoder.decodeSeeded(new byte[0], (byte) 0x2E, new byte[0]),
                StringDecoder.decodeSeeded(new byte[0], (byte) 0x2E, new byte[0]) + message);
        // The code and message pass through unchanged, so the receiver sees the same values given
        // to the constructor.
        saysSchools.liHill(code, message);
    }
}

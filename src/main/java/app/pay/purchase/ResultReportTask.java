package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Logs a result message and reports it with its code.
 */
class ResultReportTask implements Runnable {
    final int code;
    final String message;

    /**
     * Create a task reporting a result.
     *
     * @param message the message to report
     * @param code the result code
     */
    ResultReportTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogUtil.logWarn(StringDecoder.decode(new byte[]{}, (byte) 0x2e, new byte[]{}), String.valueOf(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x2e)) + this.message);
        saysSchools.civilizationCompleted(this.code, this.message);
    }
}

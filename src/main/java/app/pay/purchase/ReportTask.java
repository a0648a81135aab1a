/*
 * Logs the message, then forwards level and message to saysSchools.fallenDemocratsRussian.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ReportTask implements Runnable {

    final String message;
    final int level;


    /**
     * Takes message before level, while run passes level first.
     */
    ReportTask(String message, int level) {
        this.message = message;
        this.level = level;
    }

    @Override
    public void run() {
        LogUtil.logWarn(StringDecoder.decodeSeeded(new byte[]{}, (byte) 46, new byte[]{}), StringDecoder.decodeLeading((byte) 46, new byte[]{}, new byte[]{}) + message);

        saysSchools.fallenDemocratsRussian(level, message);
    }
}

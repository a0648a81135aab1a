/*
 * Runs saysSchools.livEmot between two warning log lines, so the log shows when the call starts
 * and, if it returns normally, when it ends.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Calls {@link saysSchools#livEmot()} with log output before and after.
 */
class SetupTask implements Runnable {
    SetupTask() {
    }

    @Override
    public void run() {
        LogUtil.logWarn(StringDecoder.decode(new byte[]{}, (byte) 0x2e, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 0x2e, new byte[]{}));
        saysSchools.livEmot();
        LogUtil.logWarn(StringDecoder.decode(new byte[]{}, (byte) 0x2e, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 0x2e, new byte[]{}));
    }
}

package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.common.LogUtils;

/**
 * Calls {@link saysSchools#livEmot()} with log output before and after.
 */
class SetupTask implements Runnable {
    SetupTask() {
    }

    @Override
    public void run() {
        LogUtils.logWarn(StringDecoder.decode(new byte[]{}, (byte) 0x2e, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 0x2e, new byte[]{}));
        saysSchools.livEmot();
        LogUtils.logWarn(StringDecoder.decode(new byte[]{}, (byte) 0x2e, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 0x2e, new byte[]{}));
    }
}

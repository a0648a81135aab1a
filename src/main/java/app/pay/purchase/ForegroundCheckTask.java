package app.pay.purchase;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;
import forMet.eaAccuracyPleasant.util.logging.DeviceCheckUtils;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Checks whether the app is in the foreground once the activity has stopped.
 */
class ForegroundCheckTask implements Runnable {
    final MainActivity session;

    /**
     * Create a new activity checker with the given activity.
     *
     * @param activity the activity to monitor
     */
    ForegroundCheckTask(MainActivity activity) {
        this.session = activity;
    }

    @Override
    public void run() {
        if (this.session.stopped) {
            this.session.launched = DeviceCheckUtils.isAppInForeground(this.session);
            if (!this.session.launched) {
                SdkBridge.recordEntry(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x97), null);
            }
            LogUtil.logVerbose(StringDecoder.decode((byte) 0x97, new byte[]{}, new byte[]{}), String.valueOf(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x97)) + this.session.launched);
            return;
        }
        LogUtil.logVerbose(StringDecoder.decode((byte) 0x97, new byte[]{}, new byte[]{}), StringDecoder.decode((byte) 0x97, new byte[]{}, new byte[]{}));
    }
}

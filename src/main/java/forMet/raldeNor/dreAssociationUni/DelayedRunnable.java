/*
 * Blocks the running thread for 1.5 seconds, then asks ActivityStack to exit the app with
 * RemoteConfig's flag as the second argument.
 */
package forMet.raldeNor.dreAssociationUni;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.app.activity.ActivityStack;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

class DelayedRunnable implements Runnable {
    @Override
    public void run() {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) 35, new byte[]{}), e.getMessage());
        }

        ActivityStack.getInstance().exitApp(null, RemoteConfig.getFlagDefaultFalse8());
    }
}

/*
 * Logs a verbose message, then asks drAverIntention to refresh its overlay; the runnable holds no
 * state of its own.
 */
package forMet.raldeNor.dreAssociationUni;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class CallbackRunnable implements Runnable {
    @Override
    public void run() {
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}));
        drAverIntention.refreshOverlay();
    }
}

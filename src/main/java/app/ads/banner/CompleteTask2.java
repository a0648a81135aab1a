/*
 * Logs a decoded message, then asks the owner to complete the ad; it holds no state beyond the
 * owner reference.
 */
package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class CompleteTask2 implements Runnable {
    final AdLoader owner;

    CompleteTask2(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) -74),
                StringDecoder.decodeSeeded(new byte[]{}, (byte) -74,
                        new byte[]{}));
        owner.completeAd();
    }
}

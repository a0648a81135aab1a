/*
 * Runnable that passes a delayed load request to its loader unless a remote-config flag blocks
 * this ad type. A blocked run only logs the ad key.
 */
package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

class RetryTask implements Runnable {
    final AdLoader loader;
    final int sequence;
    final int adType;
    final long delayMillis;

    /**
     * The arguments arrive in the order loader, type, sequence, delay, so the type comes before
     * the sequence number.
     */
    RetryTask(AdLoader l, int p, int seq, long delay) {
        this.loader = l;
        this.adType = p;
        this.sequence = seq;
        this.delayMillis = delay;
    }

    @Override
    public void run() {
        // Types 0, 8 and 10 are blocked when flag 39 is on or the loader's skipCheck is true.
        if ((!RemoteConfig.getFlagDefaultFalse39() && !loader.skipCheck) || (adType != 0 && adType != 8 && adType != 10)) {
            // Type 1 is blocked by flag 5, type 11 by flag 2, and any type accepted by
            // AdLoader.containsCode by flag 54.
            if ((!RemoteConfig.getFlagDefaultFalse5() || adType != 1) && (!RemoteConfig.getFlagDefaultFalse2() || adType != 11) && (!RemoteConfig.getFlagDefaultFalse54() || !AdLoader.containsCode(adType))) {
                // Types 3, 4 and 5 are blocked by flag 17.
                if (!RemoteConfig.getFlagDefaultFalse17() || (adType != 3 && adType != 4 && adType != 5)) {
                    loader.requestLoad(sequence, adType, delayMillis);
                    return;
                }
            }
        }
        LogUtil.logVerbose( StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -74), loader.getAdKey() +  StringDecoder.decodeSeeded(new byte[]{}, (byte) -74, new byte[]{}));
    }
}

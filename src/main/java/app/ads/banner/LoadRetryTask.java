/*
 * Checks the owner's initialized flag when run. If it is set, the task logs a warning, marks an
 * event under the ad key and calls onInit. Otherwise it only logs the ad key together with ready3.
 */
package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class LoadRetryTask implements Runnable {
    final AdLoader owner;

    LoadRetryTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.initialized) {
            LogUtil.logWarn(StringDecoder.decodeLeading((byte) -56,
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decodeLeading((byte) -56,
                            new byte[]{},
                            new byte[]{}));
            // markEvent runs before onInit, so the event is already recorded if onInit throws.
            owner.markEvent(owner.getAdKey());
            owner.onInit();
        } else {
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -56,
                            new byte[]{},
                            new byte[]{}),
                    owner.getAdKey() + StringDecoder.decodeLeading((byte) -56,
                            new byte[]{},
                            new byte[]{}) + owner.ready3);
        }
    }
}

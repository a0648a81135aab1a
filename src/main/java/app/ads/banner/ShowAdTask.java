/*
 * Runnable that shows the owner's ad only if its readyToShow flag is set when the task runs,
 * recording the show start under the ad key first; otherwise it only logs the key and the flag.
 */
package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ShowAdTask implements Runnable {
    final AdLoader owner;

    ShowAdTask(AdLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        if (owner.readyToShow) {
            owner.recordShowStart(owner.getAdKey());
            owner.onShow();
        } else {
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}), owner.getAdKey() + StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}) + owner.readyToShow);
        }
    }
}

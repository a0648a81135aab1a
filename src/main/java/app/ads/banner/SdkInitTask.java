/*
 * Runnable that sends one tracking event while the static AdLoader.initReported flag is false. It
 * sets the flag first, so later runs of any instance send nothing.
 */
package app.ads.banner;

import codec.StringDecoder;

import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;

class SdkInitTask implements Runnable {
    final AdLoader loader;

    SdkInitTask(AdLoader l) {
        this.loader = l;
    }

    @Override
    public void run() {
        if (!AdLoader.initReported) {
            AdLoader.initReported = true;
            EventTracker.getInstance().sendEvent(StringDecoder.decodeLeading((byte) -69,  new byte[]{}, new byte[]{}), "");
        }
    }
}

package app.ads.banner;

import codec.StringDecoder;

import sdk.core.util.log.AppLog;

class CompleteTask2 implements Runnable {
    final AdLoader owner;

    CompleteTask2(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppLog.logVerbose(StringDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) -74),
                StringDecoder.decodeSeeded(new byte[]{}, (byte) -74,
                        new byte[]{}));
        owner.completeAd();
    }
}

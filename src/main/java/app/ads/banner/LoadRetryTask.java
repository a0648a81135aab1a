package app.ads.banner;

import codec.StringDecoder;

import sdk.core.util.log.AppLog;

class LoadRetryTask implements Runnable {
    final AdLoader owner;

    LoadRetryTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.initialized) {
            AppLog.logWarn(StringDecoder.decodeLeading((byte) -56,
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decodeLeading((byte) -56,
                            new byte[]{},
                            new byte[]{}));
            owner.markEvent(owner.getAdKey());
            owner.onInit();
        } else {
            AppLog.logVerbose(StringDecoder.decodeLeading((byte) -56,
                            new byte[]{},
                            new byte[]{}),
                    owner.getAdKey() + StringDecoder.decodeLeading((byte) -56,
                            new byte[]{},
                            new byte[]{}) + owner.ready3);
        }
    }
}

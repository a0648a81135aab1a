package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class DisconnectCallbackRunner implements Runnable {
    final DismissAdTask this$0;

    DisconnectCallbackRunner(DismissAdTask this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        this$0.task.adLoader.dismissAd(this$0.request);
        LogUtil.logVerbose(StringDecoder.decode((byte) 32, new byte[]{}, new byte[]{}),
          StringDecoder.decode((byte) 32, new byte[]{}, new byte[]{}));
    }
}

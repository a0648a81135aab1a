package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class AdLoader$DismissHandler$DismissAdTask$DisconnectCallbackRunner implements Runnable {
    final AdLoader$DismissHandler$DismissAdTask this$0;

    AdLoader$DismissHandler$DismissAdTask$DisconnectCallbackRunner(AdLoader$DismissHandler$DismissAdTask this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        AdLoader$DismissHandler$DismissAdTask task = this$0;
        task.this$1.this$0.dismissAd(task.placementId);
        LogUtil.logVerbose(StringDecoder.decode((byte) 32, new byte[]{}, new byte[]{}),
          StringDecoder.decode((byte) 32, new byte[]{}, new byte[]{}));
    }
}

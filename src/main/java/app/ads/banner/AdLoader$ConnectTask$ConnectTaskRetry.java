package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

class AdLoader$ConnectTask$ConnectTaskRetry implements Runnable {
    final AdLoader$ConnectTask this$0;

    AdLoader$ConnectTask$ConnectTaskRetry(AdLoader$ConnectTask this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        if (RemoteConfig.getFlagDefaultFalse39() || this$0.this$0.skipCheck) {
            int placement2 = this$0.placement;
            if (placement2 == 0 || placement2 == 8 || placement2 == 10) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, (byte) -78, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -78));
                return;
            }
        }

        if ((RemoteConfig.getFlagDefaultFalse5() && this$0.placement == 1)
          || (RemoteConfig.getFlagDefaultFalse2() && this$0.placement == 11)
          || (RemoteConfig.getFlagDefaultFalse54() && AdLoader.containsCode(this$0.placement))) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, (byte) -78, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -78));
            return;
        }

        if (RemoteConfig.getFlagDefaultFalse17()) {
            int placement2 = this$0.placement;
            if (placement2 == 3 || placement2 == 4 || placement2 == 5) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, (byte) -78, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -78));
                return;
            }
        }

        AdLoader$ConnectTask connectTask = this$0;
        connectTask.this$0.postEvent(
          connectTask.adKey,
          connectTask.placement,
          connectTask.attempt,
          connectTask.title,
          connectTask.msg);
    }
}

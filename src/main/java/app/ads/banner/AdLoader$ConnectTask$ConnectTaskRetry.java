/*
 * Acts as the retry callback that ConnectTask hands to an AdGate. When run, it checks remote flags
 * against the task's placement. If no flag suppresses that placement, it forwards the task's slot,
 * placement, attempt, title and msg to the outer loader's postEvent. Each suppressing branch only
 * logs and returns, so nothing is posted for it.
 */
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
        // Placements 0, 8 and 10 are suppressed when flag 39 is set or the outer loader's
        // skipCheck is true; for example, placement 8 with skipCheck true logs and returns without
        // posting.
        if (RemoteConfig.getFlagDefaultFalse39() || this$0.this$0.skipCheck) {
            if (this$0.placement == 0 || this$0.placement == 8 || this$0.placement == 10) {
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

        // Placements 3, 4 and 5 are the ones ConnectTask counts in fullScreenFailures; they stop
        // here whenever flag 17 is on.
        if (RemoteConfig.getFlagDefaultFalse17()) {
            if (this$0.placement == 3 || this$0.placement == 4 || this$0.placement == 5) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, (byte) -78, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -78));
                return;
            }
        }

        AdLoader$ConnectTask connectTask = this$0;
        connectTask.this$0.postEvent(
          connectTask.slot,
          connectTask.placement,
          connectTask.attempt,
          connectTask.title,
          connectTask.msg);
    }
}

package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Runs a queued dismissal: it reaches the AdLoader through the DismissAdTask's task, asks it to
 * dismiss the request that task carries, and then writes a verbose log line.
 */
class DisconnectCallbackRunner implements Runnable {
    final DismissAdTask dismissTask;

    DisconnectCallbackRunner(DismissAdTask dismissTask) {
        this.dismissTask = dismissTask;
    }

    @Override
    public void run() {
        dismissTask.task.adLoader.dismissAd(dismissTask.request);
        LogUtil.logVerbose(StringDecoder.decode((byte) 32, new byte[]{}, new byte[]{}),
          StringDecoder.decode((byte) 32, new byte[]{}, new byte[]{}));
    }
}

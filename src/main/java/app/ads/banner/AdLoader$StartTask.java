package app.ads.banner;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.EventReporter;
import forMet.eaAccuracyPleasant.util.logging.DateUtils;

class AdLoader$StartTask implements Runnable {
    final AdLoader this$0;
    final String stateKey;
    final String stateValue;

    AdLoader$StartTask(AdLoader this$0, String stateKey, String stateValue) {
        this.this$0 = this$0;
        this.stateKey = stateKey;
        this.stateValue = stateValue;
    }

    @Override
    public void run() {
        if (this$0.clickGate.tryShow(new AdLoader$StartTask$StartTaskCallback(this))) {
            return;
        }

        this$0.adShown = false;
        this$0.reportPending = false;
        long now = System.currentTimeMillis();
        this$0.sinceFirstLoad = DateUtils.formatDuration(this$0.firstLoadTime, now);

        EventReporter.report(StringDecoder.decode((byte) -76, new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -76)
            + stateKey + StringDecoder.decode(new byte[]{}, (byte) -76, new byte[]{}) + stateValue);

        this$0.scheduleCheck(AdLoader.CHECK_INTERVAL_MS);
    }
}

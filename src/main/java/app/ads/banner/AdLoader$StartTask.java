/*
 * Offers a start callback to the loader's clickGate, and the run stops if the gate accepts it.
 * Otherwise it clears adShown and reportPending, stores the time from firstLoadTime to now as
 * sinceFirstLoad, and reports stateKey and stateValue. It then schedules the next check after
 * CHECK_INTERVAL_MS.
 */
package app.ads.banner;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.EventReporter;
import forMet.eaAccuracyPleasant.util.logging.DateUtils;

class AdLoader$StartTask implements Runnable {
    final AdLoader loader;
    final String stateKey;
    final String stateValue;

    AdLoader$StartTask(AdLoader loader, String stateKey, String stateValue) {
        this.loader = loader;
        this.stateKey = stateKey;
        this.stateValue = stateValue;
    }

    @Override
    public void run() {
        // If the gate accepts, the callback later hands stateKey and stateValue to runWithCallback
        // instead of this path.
        if (loader.clickGate.tryShow(new AdLoader$StartTask$StartTaskCallback(this))) {
            return;
        }

        loader.adShown = false;
        loader.reportPending = false;
        long now = System.currentTimeMillis();
        loader.sinceFirstLoad = DateUtils.formatDuration(loader.firstLoadTime, now);

        EventReporter.report(StringDecoder.decode((byte) -76, new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -76)
            + stateKey + StringDecoder.decode(new byte[]{}, (byte) -76, new byte[]{}) + stateValue);

        loader.scheduleCheck(AdLoader.CHECK_INTERVAL_MS);
    }
}

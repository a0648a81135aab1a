package app.ads.banner;

import codec.StringDecoder;

import lib.diagnostics.logging.EventLog;
import forMet.eaAccuracyPleasant.util.logging.DateUtils;

class LoadTask implements Runnable {
    final AdLoader adLoader;
    final String key;
    final String value;

    LoadTask(AdLoader loader, String key, String value) {
        adLoader = loader;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        if (adLoader.hideAction.deferIfBusy(new RetryLoadTask(this))) {
            return;
        }
        adLoader.canLoad = false;
        adLoader.interactive = false;
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.elapsedSinceUpdate = DateUtils.formatDuration(adLoader.lastUpdate, currentTimeMillis);
        EventLog.record(StringDecoder.decodeText((byte) -76, new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -76) + key
                + StringDecoder.decodeString(new byte[]{}, (byte) -76, new byte[]{}) + value);
        adLoader.scheduleCheck(AdLoader.CHECK_INTERVAL_MS);
    }
}

/*
 * A Runnable that records timestamps under the manager's ad key and then calls onLoad, so onLoad
 * runs after those timestamps are stored.
 */
package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class AdStopTask implements Runnable {
    final AdLoader manager;

    AdStopTask(AdLoader manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), manager.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        manager.markTimestamps(manager.getAdKey());
        manager.onLoad();
    }
}

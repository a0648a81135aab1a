/*
 * For each ad loader in the shared loader map, logs its key, then schedules a refresh, resets its
 * duration and marks it shown, in that order. An exception from any loader stops the remaining
 * loop and is logged at debug level with its message.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

/**
 * Runnable that schedules refresh on all loaded banners.
 */
class FlushAllTask implements Runnable {

    FlushAllTask() {
    }

    @Override
    public void run() {
        try {
            for (AdLoader adLoader : suPaletteLine.loaders.values()) {
                LogUtil.logVerbose(BannerController.TAG,
                        adLoader.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 99));
                adLoader.scheduleRefresh();
                adLoader.resetDuration();
                adLoader.onAdShown();
            }
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 99, new byte[]{},
                    new byte[]{}), e.getMessage());
        }
    }
}

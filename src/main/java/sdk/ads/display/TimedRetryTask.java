package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

/**
 * Runnable that walks every ad loader. Loaders that want a retry and are not ready start retrying
 * from the start time. For the others it schedules one delayed run on the host, capped by a shared
 * static attempt counter.
 */
class TimedRetryTask implements Runnable {

    final long startMillis, endMillis;
    final AppOpenAdManager host;

    TimedRetryTask(AppOpenAdManager host, long start, long end) {
        this.host = host;
        this.startMillis = start;
        this.endMillis = end;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(AppOpenAdManager.TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 120));
        // Limits each pass to one delayed run, however many loaders skip the retry.
        boolean scheduled = false;

        for(AdLoader module: suPaletteLine.modules.values()){
            if (module.shouldRetry() && !module.isReady7()) {
                module.setRetrying(true);
                module.startRetry(startMillis);
            }else {
                LogUtil.logVerbose(AppOpenAdManager.TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 120, new byte[]{}) + module.getAdKey());
                // For example, with MAX_ATTEMPTS 3 and retryCount 2, one more run is scheduled and
                // the count reaches 3, so no later pass schedules again.
                if (!scheduled && AppOpenAdManager.retryCount < AppOpenAdManager.MAX_ATTEMPTS) {
                    module.setActivity(suPaletteLine.currentActivity);
                    host.scheduleDelayed(startMillis, endMillis);//延迟执行
                    scheduled = true;
                    AppOpenAdManager.retryCount++;
                }

            }
        }
    }
}

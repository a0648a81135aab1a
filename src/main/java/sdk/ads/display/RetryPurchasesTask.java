/*
 * Walks the shared ad loader map once. Each loader that is visible and not loading is enabled and
 * scheduled to load after delayMs. Every other loader is logged with its key and two visibility
 * flags. The first such loader also asks the controller to schedule another pass with delayMs and
 * intervalMs.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

/**
 * Runnable that resumes loading on visible, idle ad loaders and
 * reschedules the controller once otherwise.
 */
class RetryPurchasesTask implements Runnable {
    final SplashAdController controller;
    final long delayMs;
    final long intervalMs;

    RetryPurchasesTask(SplashAdController controller, long delayMs, long intervalMs) {
        this.controller = controller;
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(SplashAdController.TAG2,
                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                        (byte) 106));
        // Limits the controller call to once per pass. For example, three skipped loaders produce
        // three log lines but only one scheduleLoad call.
        boolean scheduled = false;
        for (AdLoader adLoader : suPaletteLine.loaders.values()) {
            // isVisible3 gates the load, while isVisible4 only appears in the log for skipped
            // loaders.
            if (adLoader.isVisible3() && !adLoader.isLoadingInProgress()) {
                adLoader.setEnabled2(true);
                adLoader.scheduleLoad2(delayMs);
            } else {
                LogUtil.logVerbose(SplashAdController.TAG2,
                        StringDecoder.decodeSeeded(new byte[]{}, (byte) 106,
                                new byte[]{}) + adLoader.getAdKey() +
                        StringDecoder.decodeLeading((byte) 106,
                                new byte[]{},
                                new byte[]{}) + adLoader.isVisible4() +
                        StringDecoder.decodeSeeded(new byte[]{}, (byte) 106, new byte[]{}) + adLoader.isVisible3() +
                        StringDecoder.decodeLeading((byte) 106,
                                new byte[]{},
                                new byte[]{}));
                if (!scheduled) {
                    controller.scheduleLoad(delayMs, intervalMs);
                    scheduled = true;
                }
            }
        }
    }
}

package sdk.ads.display;

import app.ads.banner.AdLoader;

// Asks each module whose ad is not loaded to retry, and comes back until MAX_ATTEMPTS rounds have run.
class RetryAllTask implements Runnable {
    final AppOpenAdManager host;
    final long delayMs, timeoutMs;

    RetryAllTask(AppOpenAdManager host, long delayMs, long timeoutMs) {
        this.host = host;
        this.delayMs = delayMs;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        boolean pending = false;
        for (AdLoader module : suPaletteLine.modules.values()) {
            if (!module.isLoaded()) {
                module.retry();
                pending = true;
            }
        }
        if (pending && AppOpenAdManager.failureCount < AppOpenAdManager.MAX_ATTEMPTS) {
            AppOpenAdManager.failureCount++;
            host.scheduleRetry(delayMs, timeoutMs);
        }
    }
}

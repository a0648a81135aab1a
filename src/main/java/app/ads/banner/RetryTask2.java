/*
 * Runnable that keeps a delay in milliseconds and, when run, passes it to the loader's
 * scheduleRefresh.
 */
package app.ads.banner;

class RetryTask2 implements Runnable {
    final AdLoader loader;
    final long delayMillis;

    RetryTask2(AdLoader loader, long delayMillis) {
        this.loader = loader;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        loader.scheduleRefresh(this.delayMillis);
    }
}

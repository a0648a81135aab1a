/*
 * Runnable that keeps a delay in milliseconds and, when run, passes it to the loader's delayed
 * show.
 */
package app.ads.banner;

class DelayedShowTask implements Runnable {
    final AdLoader loader;
    final long delayMillis;

    DelayedShowTask(AdLoader loader, long delayMillis) {
        this.loader = loader;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        loader.showAfterDelay(delayMillis);
    }
}

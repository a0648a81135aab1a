/*
 * Runnable that, when run, makes its loader retry with backoff.
 */
package app.ads.banner;

class PauseTask implements Runnable {
    final AdLoader loader;

    PauseTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.retryWithBackoff();
    }
}

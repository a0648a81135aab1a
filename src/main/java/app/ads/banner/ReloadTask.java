/*
 * Runnable that asks its MaxAdManager to fetch the country code when run.
 */
package app.ads.banner;

class ReloadTask implements Runnable {
    final MaxAdManager tracker;

    ReloadTask(MaxAdManager t) {
        this.tracker = t;
    }

    @Override
    public void run() {
        tracker.fetchCountryCode();
    }
}

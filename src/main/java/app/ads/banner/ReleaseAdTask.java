/*
 * Runnable that, when run, calls releaseAd on the AdLoader it holds.
 */
package app.ads.banner;

class ReleaseAdTask implements Runnable {
    final AdLoader owner;

    ReleaseAdTask(AdLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.releaseAd();
    }
}

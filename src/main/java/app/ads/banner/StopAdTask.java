/*
 * Runnable whose only action is calling stopAd on the AdLoader it holds.
 */
package app.ads.banner;

class StopAdTask implements Runnable {
    final AdLoader owner;

    StopAdTask(AdLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.stopAd();
    }
}

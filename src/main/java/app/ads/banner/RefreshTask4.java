/*
 * Runnable that calls the owner's refreshAd each time it is executed.
 */
package app.ads.banner;

class RefreshTask4 implements Runnable {
    final AdLoader owner;

    RefreshTask4(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshAd();
    }
}

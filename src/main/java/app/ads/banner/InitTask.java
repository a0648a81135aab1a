/*
 * Runnable that only calls the owner's requestAd4 when executed.
 */
package app.ads.banner;

class InitTask implements Runnable {
    final AdLoader owner;

    InitTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.requestAd4();
    }
}

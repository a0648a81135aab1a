/*
 * Runnable that records show timing under the owner's ad key and then reports load success to the
 * same owner.
 */
package app.ads.banner;

class ReloadAdTask implements Runnable {
    final AdLoader owner;

    ReloadAdTask(AdLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.recordShowTiming(owner.getAdKey());
        owner.onLoadSuccess();
    }
}

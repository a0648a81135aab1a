/*
 * Refresh step: records the first event for the loader's current ad key, then calls requestAd3, in
 * that order.
 */
package app.ads.banner;

class RefreshTask2 implements Runnable {
    final AdLoader loader;

    RefreshTask2(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.recordFirstEvent(loader.getAdKey());
        loader.requestAd3();
    }
}

/*
 * Runnable that records the end of a load for the loader's current ad key and then calls
 * onAdHidden2.
 */
package app.ads.banner;

class LoadTask implements Runnable {
    final AdLoader loader;

    LoadTask(AdLoader l) {
        this.loader = l;
    }

    @Override
    public void run() {
        loader.recordLoadEnd(this.loader.getAdKey());
        loader.onAdHidden2();
    }
}

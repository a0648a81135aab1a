/*
 * Runnable that starts a load on its loader when run.
 */
package app.ads.banner;

class LoadTask2 implements Runnable {
    final AdLoader loader;

    LoadTask2(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.load();
    }
}

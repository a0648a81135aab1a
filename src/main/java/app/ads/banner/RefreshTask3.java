/*
 * Runnable that, when run, makes its loader retry.
 */
package app.ads.banner;

class RefreshTask3 implements Runnable {
    final AdLoader loader;

    RefreshTask3(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.retry();
    }
}

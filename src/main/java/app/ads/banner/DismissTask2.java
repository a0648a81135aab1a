/*
 * Runnable that, when run, asks its loader to schedule its second kind of refresh.
 */
package app.ads.banner;

class DismissTask2 implements Runnable {
    final AdLoader loader;

    DismissTask2(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.scheduleRefresh2();
    }
}

/*
 * Runnable that hides its loader's ad when run.
 */
package app.ads.banner;

class HideTask implements Runnable {
    final AdLoader loader;

    HideTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.hide();
    }
}

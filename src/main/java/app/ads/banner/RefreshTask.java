/*
 * Runnable whose only action is to call prepareView on its loader.
 */
package app.ads.banner;

class RefreshTask implements Runnable {
    final AdLoader loader;

    RefreshTask(AdLoader l) {
        this.loader = l;
    }

    @Override
    public void run() {
        loader.prepareView();
    }
}

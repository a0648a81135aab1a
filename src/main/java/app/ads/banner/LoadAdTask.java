/*
 * Runnable that, when run, makes a single call to onDismissed on the AdLoader it was built with.
 */
package app.ads.banner;

class LoadAdTask implements Runnable {
    final AdLoader owner;

    LoadAdTask(AdLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.onDismissed();
    }
}

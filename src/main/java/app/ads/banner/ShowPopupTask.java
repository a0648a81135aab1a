/*
 * When run, it only calls the owner's onReset and passes nothing else.
 */
package app.ads.banner;

class ShowPopupTask implements Runnable {
    final AdLoader owner;

    ShowPopupTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onReset();
    }
}

/*
 * Runnable that calls the owner's resetState whenever it is executed.
 */
package app.ads.banner;

class ResetTask implements Runnable {
    final AdLoader owner;

    ResetTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.resetState();
    }
}

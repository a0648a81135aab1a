/*
 * Runnable that delegates to the owner's guardLoad when executed and holds no state.
 */
package app.ads.banner;

class LoadGuard implements Runnable {
    final AdLoader owner;

    LoadGuard(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.guardLoad();
    }
}

/*
 * When run, starts the owning controller's splash flow.
 */
package sdk.ads.display;

class SessionSyncTask implements Runnable {
    final SplashAdController owner;

    SessionSyncTask(SplashAdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startSplashFlow();
    }
}

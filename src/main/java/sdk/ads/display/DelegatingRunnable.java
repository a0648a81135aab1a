package sdk.ads.display;

/**
 * Runnable that forwards to the owner's onAdDismissed, so that call can be posted as a task.
 */
class DelegatingRunnable implements Runnable {

    final SplashAdController owner;

    DelegatingRunnable(SplashAdController ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public void run() {
        owner.onAdDismissed();
    }
}

package sdk.ads.display;

// Starts a new banner interval.
class ActionTask implements Runnable {
    @Override
    public void run() {
        Throttle.markTime();
    }
}

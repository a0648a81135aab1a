package sdk.ads.display;

// While a banner click is handled no new banner is shown; stopLoading lifts it.
class RestartTask implements Runnable {
    final boolean loading;

    RestartTask(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void run() {
        Throttle.blocked = loading;
    }
}

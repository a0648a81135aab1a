package app.ads.banner;

class RetryTask implements Runnable {
    final AdLoader owner;

    RetryTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recordRetry(owner.getAdKey());
        owner.retryLoad();
    }
}

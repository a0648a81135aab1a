/*
 * Records a retry under the owner's ad key, and only then asks the same AdLoader to retry its
 * load.
 */
package app.ads.banner;

class RetryTask3 implements Runnable {
    final AdLoader owner;

    RetryTask3(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recordRetry(owner.getAdKey());
        owner.retryLoad();
    }
}

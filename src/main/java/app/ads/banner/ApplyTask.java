/*
 * Records a start under the owner's ad key, then applies the ad, in that order.
 */
package app.ads.banner;

class ApplyTask implements Runnable {
    final AdLoader owner;

    ApplyTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recordStart(owner.getAdKey());
        owner.applyAd();
    }
}

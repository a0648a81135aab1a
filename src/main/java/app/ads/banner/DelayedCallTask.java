/*
 * When run, passes the delay in milliseconds, fixed at construction, to the owner's runDelayed.
 */
package app.ads.banner;

class DelayedCallTask implements Runnable {
    final AdLoader owner;
    final long delayMillis;

    DelayedCallTask(AdLoader owner, long delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        owner.runDelayed(delayMillis);
    }
}

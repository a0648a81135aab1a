/*
 * Runnable wrapper that, when run, hands its stored task to suPaletteLine for posting with the
 * default delay.
 */
package sdk.ads.display;

class PostRunnableTask implements Runnable {
    final Runnable task;

    PostRunnableTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        suPaletteLine.postWithDefaultDelay(this.task);
    }
}

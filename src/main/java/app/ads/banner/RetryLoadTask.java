/*
 * When run, re-dispatches the key and value held by a LoadTask through that task's adLoader.
 */
package app.ads.banner;

class RetryLoadTask implements Runnable {
    final LoadTask task;

    RetryLoadTask(LoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        LoadTask loadTask = task;
        loadTask.adLoader.dispatchEvent(loadTask.key, loadTask.value);
    }
}

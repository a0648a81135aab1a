/*
 * Defers StartTask's work: when run, it calls the loader's runWithCallback with the task's
 * stateKey and stateValue.
 */
package app.ads.banner;

class AdLoader$StartTask$StartTaskCallback implements Runnable {
    final AdLoader$StartTask startTask;

    AdLoader$StartTask$StartTaskCallback(AdLoader$StartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public void run() {
        startTask.loader.runWithCallback(startTask.stateKey, startTask.stateValue);
    }
}

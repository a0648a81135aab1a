/*
 * Runs a task and then calls the owner's finish, even when the task throws, so the owner learns of
 * every completion.
 */
package forMet.eaAccuracyPleasant.image.cache;

class FinishingRunnable
        implements Runnable {

    final TaskFinisher owner;
    final Runnable task;

    FinishingRunnable(TaskFinisher owner,
                      Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            owner.finish();
        }
    }
}

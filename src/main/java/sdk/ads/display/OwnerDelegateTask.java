/*
 * Runnable that triggers an update on the shared DisplayCoordinator instance each time it runs.
 */
package sdk.ads.display;

class OwnerDelegateTask implements Runnable {
    final TaskOwner owner;

    OwnerDelegateTask(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DisplayCoordinator.instance.update();
    }
}

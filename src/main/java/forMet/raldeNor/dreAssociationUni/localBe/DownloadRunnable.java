/*
 * When run, hands the fetch thread's context to its tracker's handleRequest method.
 */
package forMet.raldeNor.dreAssociationUni.localBe;

class DownloadRunnable implements Runnable {

    final RetryFetchThread task;

    DownloadRunnable(RetryFetchThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.tracker.handleRequest(task.context);
    }
}

/*
 * Carries one progress update that is delivered on whichever thread runs it: it stores the
 * percentage on the task and then passes the raw byte counts to the listener. The values are
 * captured when the update is posted, so later progress does not change an update that is already
 * queued.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadProgressListener;

class ProgressRunnable implements Runnable {

    final DownloadTask task;
    final int progress;
    final DownloadProgressListener listener;
    final long currentLength;
    final long contentLength;
    final ProgressDispatcher owner;

    ProgressRunnable(ProgressDispatcher owner,DownloadTask task, int progress, DownloadProgressListener listener, long currentLength, long contentLength) {
        this.owner = owner;
        this.task = task;
        this.progress = progress;
        this.listener = listener;
        this.currentLength = currentLength;
        this.contentLength = contentLength;
    }

    @Override
    public void run() {
        // The percentage is set before the listener is called, so the task already holds this
        // update's value when the listener runs.
        task.setProgress(progress);
        listener.onProgress(task, currentLength, contentLength);
    }
}

/*
 * Carries a success result to the main thread: InternalTaskListener posts it on mainHandler for
 * asynchronous tasks, and run passes the task and file to the caller's listener.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadListener;

import java.io.File;

class DownloadSuccessRunnable implements Runnable
{
    final InternalTaskListener internalTaskListener;
    final DownloadListener l;
    final DownloadTask task;
    final File file;

    DownloadSuccessRunnable(InternalTaskListener internalTaskListener, DownloadListener l, DownloadTask task, File file)
    {
        this.internalTaskListener = internalTaskListener;
        this.l = l;
        this.task = task;
        this.file = file;
    }

    @Override
    public void run()
    {
        l.onSuccess(task, file);
    }
}

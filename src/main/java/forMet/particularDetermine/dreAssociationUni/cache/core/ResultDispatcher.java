/*
 * Runnable that calls onResult with a stored integer code on a ProgressTarget when run, so the
 * call can be posted to a Handler.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import forMet.raldeNor.dreAssociationUni.cache.loader.target.ProgressTarget;

class ResultDispatcher implements Runnable
{
    final DownloadTask task;
    final ProgressTarget target;
    final int code;

    ResultDispatcher(DownloadTask task,ProgressTarget target,int code)
    {
        this.task = task;
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() 
    {
        target.onResult(code);
    }
}

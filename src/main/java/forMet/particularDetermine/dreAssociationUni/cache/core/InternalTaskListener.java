/*
 * Receives the outcome of each queued task and forwards it to the caller's listener. Both
 * callbacks first remove the task's entries from listeners and progressListeners and the task from
 * tasks, so a later enqueue of the same url and fileName is accepted. A synchronous task gets its
 * listener called inline on the current thread; any other gets an ErrorNotifier or
 * DownloadSuccessRunnable posted to mainHandler.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadListener;

import java.io.File;

class InternalTaskListener implements DownloadListener
{
    final DownloadManager manager;
    InternalTaskListener(DownloadManager manager)
    {
        this.manager = manager;
    }

	@Override
	public void onFailure(DownloadTask task, int errorCode, String msg)
	{
        // remove returns the listener registered at enqueue, or null if none was given, in which
        // case only the cleanup runs.
        DownloadListener l = manager.listeners.remove(task);
        manager.progressListeners.remove(task);
        synchronized (manager.tasks) 
		{
        	// Done under the tasks lock that enqueue and cancel hold while scanning the list.
        	manager.tasks.remove(task);
		}
        if(null != l)
        {
        	if(task.isSynchronous())
        	{
        		l.onFailure(task, errorCode, msg);
        	}
        	else
        	{
        		manager.mainHandler.post(new ErrorNotifier(this,l,task,errorCode,msg));
			}
        }
	}

	@Override
	public void onSuccess(DownloadTask task, File file)
	{
        DownloadListener l = manager.listeners.remove(task);
        manager.progressListeners.remove(task);
        synchronized (manager.tasks)
		{
        	manager.tasks.remove(task);
		}
        if(null != l)
        {
        	if(task.isSynchronous())
        	{
        		l.onSuccess(task, file);
        	}
        	else
        	{
        		manager.mainHandler.post(new DownloadSuccessRunnable(this,l,task,file));
			}
        }
	}
}

/*
 * Turns raw byte counts into a whole percentage and, only for tasks that have a listener in the
 * owner's progressListeners, posts a ProgressRunnable to the owner's mainHandler so the listener
 * runs on that handler's thread.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadProgressListener;

/**
 * 进度变化分发器
 *
 */
class ProgressDispatcher implements DownloadProgressListener{

    final DownloadManager owner;

    ProgressDispatcher(DownloadManager owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(DownloadTask task, long currentLength, long contentLength) {
        DownloadProgressListener listener = owner.progressListeners.get(task);
        if (listener != null) {
            // A zero content length is replaced by 1 to avoid dividing by zero: 512 of 2048 gives
            // 0.25, which becomes 25, but 3 bytes of unknown length gives 300.
            float p = currentLength / (float) (contentLength == 0 ? 1 : contentLength);
            // The cast truncates, so 99.9 percent is reported as 99.
            int progress = (int) (p * 100);
            owner.mainHandler.post(new ProgressRunnable(this,task, progress, listener, currentLength, contentLength));
        }
    }
}

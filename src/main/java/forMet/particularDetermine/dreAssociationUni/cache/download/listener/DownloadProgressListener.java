package forMet.particularDetermine.dreAssociationUni.cache.download.listener;

import forMet.particularDetermine.dreAssociationUni.cache.core.DownloadTask;

public interface DownloadProgressListener {

    void onProgress(DownloadTask task, long currentLength, long contentLength);
}

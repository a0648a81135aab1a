package forMet.particularDetermine.dreAssociationUni.cache.download.listener;

import forMet.particularDetermine.dreAssociationUni.cache.core.DownloadTask;

import java.io.File;

public interface DownloadListener {

    void onSuccess(DownloadTask task, File file);

    void onFailure(DownloadTask task, int errorCode, String msg);
}

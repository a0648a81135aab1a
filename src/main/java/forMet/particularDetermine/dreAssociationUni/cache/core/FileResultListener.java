/*
 * Records the file from a successful download so the caller can fetch it with getFile; failures
 * are ignored, so after a failure getFile returns null.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadListener;

import java.io.File;

/**
 * 文件加载结果监听器
 *
 */
class FileResultListener implements DownloadListener {

    /* 下载完成的文件 */
    private File file;

    final DownloadManager owner;

    FileResultListener(DownloadManager owner) {
        this.owner=owner;
        file = null;
    }

    public File getFile() {
        return file;
    }

    // 加载失败
    @Override
    public void onFailure(DownloadTask task,int errorCode, String msg) {}

    // 加载成功,记录文件
    @Override
    public void onSuccess(DownloadTask task,File f) {
        // A later success replaces any file recorded earlier.
        this.file = f;
    }
}

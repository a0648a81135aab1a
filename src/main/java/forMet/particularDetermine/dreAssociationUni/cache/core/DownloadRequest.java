/*
 * Mutable holder for one download: the source url, the caller-given name, the resolved destination
 * file and the two listeners a task reports to. DownloadManager matches url and fileName against
 * queued requests to skip duplicates and to find tasks in cancel, so changing them after enqueue
 * changes which later calls match.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadListener;
import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadProgressListener;

import java.io.File;

public class DownloadRequest
{
    private String url;
    private String fileName;
    /**
     * For queued requests this is a generated path, not a file named fileName.
     */
    private File targetFile;
    /**
     * A queued request holds the manager's InternalTaskListener here; a synchronous download holds
     * its FileResultListener.
     */
    private DownloadListener listener;
    private DownloadProgressListener progressListener;

    public DownloadRequest(String url, String fileName,  File targetFile,
            DownloadListener listener,
            DownloadProgressListener progressListener)
    {
        super();
        this.url = url;
        this.fileName = fileName;
        this.targetFile = targetFile;
        this.listener = listener;
        this.progressListener = progressListener;
    }

    public void setTargetFile(File targetFile)
    {
        this.targetFile = targetFile;
    }

    public DownloadProgressListener getProgressListener()
    {
        return progressListener;
    }

    public DownloadListener getListener()
    {
        return listener;
    }

    public void setListener(DownloadListener listener)
    {
        this.listener = listener;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setProgressListener(DownloadProgressListener progressListener)
    {
        this.progressListener = progressListener;
    }

    public File getTargetFile()
    {
        return targetFile;
    }

    public String getFileName()
    {
        return fileName;
    }
}

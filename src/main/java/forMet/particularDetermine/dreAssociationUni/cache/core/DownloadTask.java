package forMet.particularDetermine.dreAssociationUni.cache.core;

import android.os.Handler;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.cache.loader.target.ProgressTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URL;

public class DownloadTask implements Runnable
{
    private final DownloadRequest request;
    private final DownloadManager manager;
    private ProgressTarget target;
    private Handler handler;
    private boolean synchronous;

    public DownloadTask(DownloadRequest request, DownloadManager manager, ProgressTarget target)
    {
        this.request = request;
        this.manager = manager;
        this.target = target;
        this.handler = manager.mainHandler;
    }

    public DownloadRequest getRequest()
    {
        return request;
    }

    public void setSynchronous(boolean synchronous)
    {
        this.synchronous = synchronous;
    }

    public boolean isSynchronous()
    {
        return synchronous;
    }

    public synchronized void bindTarget(ProgressTarget target, Handler handler)
    {
        this.target = target;
        this.handler = handler;
    }

    public synchronized void setProgress(int progress)
    {
        if (target != null)
        {
            target.setProgress(progress);
        }
    }

    @Override
    public void run()
    {
        File file = request.getTargetFile();
        URLConnection connection = null;
        try
        {
            connection = new URL(request.getUrl()).openConnection();
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() / 100 != 2)
            {
                int code = ((HttpURLConnection) connection).getResponseCode();
                finish(code, null, ((HttpURLConnection) connection).getResponseMessage());
                return;
            }
            long total = connection.getContentLength();
            long current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file))
            {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, n);
                    current += n;
                    if (request.getProgressListener() != null)
                    {
                        request.getProgressListener().onProgress(this, current, total);
                    }
                }
            }
            finish(0, file, null);
        }
        catch (Exception e)
        {
            LogUtil.logDebug(StringDecoder.decrypt(new byte[] {}, (byte) 0x73, new byte[] {}), e.getMessage());
            file.delete();
            finish(-1, null, e.getMessage());
        }
        finally
        {
            if (connection instanceof HttpURLConnection)
            {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    private synchronized void finish(int code, File file, String msg)
    {
        if (request.getListener() != null)
        {
            if (file != null)
            {
                request.getListener().onSuccess(this, file);
            }
            else
            {
                request.getListener().onFailure(this, code, msg);
            }
        }
        if (target != null)
        {
            manager.removeTag(target);
            if (synchronous)
            {
                target.onResult(code);
            }
            else
            {
                handler.post(new ResultDispatcher(this, target, code));
            }
        }
    }
}

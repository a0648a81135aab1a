/*
 * Performs one background load. It downloads the request through the config's logger and turns the
 * text into a Resource with the config's parser. Progress, success and failure are posted to the
 * handler or run inline. The cancelled flag is checked before the download and again after
 * parsing. The finally block always removes the task from the queue, even on the early returns.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import android.os.Handler;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.cache.loader.listener.ProgressListener;
import forMet.raldeNor.dreAssociationUni.cache.loader.resource.Resource;
import forMet.raldeNor.dreAssociationUni.cache.loader.target.ProgressTarget;

public class PageLoadTask implements Runnable {
    private static final String TAG = StringDecoder.decodeSeeded(new byte[]{}, (byte) 50, new byte[]{});
    private final RequestQueue queue;
    private final Handler handler;
    final Request2 request;
    /**
     * Volatile so that a target swapped by setTarget is seen by whichever thread runs the posted
     * runnables.
     */
    volatile ProgressTarget target;
    private volatile boolean cancelled;
    /**
     * When true, progress, result and failure callbacks run on the loading thread instead of going
     * through the handler.
     */
    private boolean runDirectly;

    public PageLoadTask(RequestQueue queue, Request2 request, ProgressTarget target, Handler handler) {
        this.queue = queue;
        this.request = request;
        this.target = target;
        this.handler = handler;
    }

    public Request2 getRequest() {
        return request;
    }

    public void setTarget(ProgressTarget target) {
        this.target = target;
    }

    public void setRunDirectly(boolean runDirectly) {
        this.runDirectly = runDirectly;
    }

    public void cancel() {
        cancelled = true;
        // The flag is set first, so a download that returns after this point delivers nothing.
        queue.getConfig().getLogger().cancel(request);
    }

    @Override
    public void run() {
        RequestConfig2 config = queue.getConfig();
        try {
            if (cancelled) return;
            String raw = config.getLogger().download(request, new ProgressListener() {
                @Override
                public void onProgress(long bytesWritten, long contentLength) {
                    reportProgress(bytesWritten, contentLength);
                }
            });
            Resource result = config.getParser().fetch(raw);
            // A cancel during the download suppresses both success and failure delivery.
            if (cancelled) return;
            if (result == null || !result.isValid()) {
                // Failure code -1 carries the invalid resource's value as its message, or null
                // when the parser returned nothing.
                fail(-1, result == null ? null : result.getValue());
            } else {
                post(new DeliveryRunnable(this, result));
            }
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            // A cancelled task only logs the exception and reports no failure.
            if (!cancelled) fail(-1, e.getMessage());
        } finally {
            queue.removeRequest(this);
        }
    }

    /**
     * Reports success code 0 to the target and drops its tag from the queue; a null target is
     * skipped.
     */
    void deliverResult(ProgressTarget target) {
        if (target != null) {
            target.onResult(0);
            queue.removeTag(target);
        }
    }

    private void reportProgress(final long current, final long total) {
        // Example: 512 of 2048 bytes gives 25. An unknown total of 0 or less is treated as 1, so
        // 512 bytes then gives 51200.
        final int progress = (int) (current * 100 / (total <= 0 ? 1 : total));
        // The listener is captured now, but the target is read when the runnable runs, so a newer
        // target set in between gets the update.
        final RequestConfig listener = request.getListener();
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onProgress(current, total, progress);
                ProgressTarget t = target;
                if (t != null) t.setProgress(progress);
            }
        });
    }

    private void fail(final int code, final String message) {
        post(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                if (request.getCallback() != null) {
                    request.getCallback().onFailure(request, code, message);
                }
                // Copying to a local reads the volatile field once, so the null check and the
                // calls use the same target.
                ProgressTarget t = target;
                if (t != null) {
                    t.fail(code);
                    queue.removeTag(t);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        if (runDirectly) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}

/*
 * Drives the RequestManager singleton through its request queue, with an executor that only stores
 * tasks. runPending then runs those tasks and idles the main looper, so listener calls and target
 * updates posted to the main thread happen before the asserts. Each test calls init again with a
 * fresh LoaderBuilder and optionally a custom Downloader. The listener writes each outcome as a
 * short string into events, so one list comparison checks both the order and the content of the
 * callbacks.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import forMet.raldeNor.dreAssociationUni.cache.loader.callback.RequestHook;
import forMet.raldeNor.dreAssociationUni.cache.loader.downloader.Downloader;
import forMet.raldeNor.dreAssociationUni.cache.loader.listener.DownloadListener;
import forMet.raldeNor.dreAssociationUni.cache.loader.listener.ProgressListener;
import forMet.raldeNor.dreAssociationUni.cache.loader.target.ProgressBarTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private final List<String> events = new ArrayList<>();
    private final List<Runnable> pending = new ArrayList<>();
    /**
     * Work stays here until runPending is called, so a test can see a request counted while it is
     * still waiting to run.
     */
    private final Executor queued = pending::add;

    private final DownloadListener<Object> listener = new DownloadListener<Object>() {
        @Override
        public void onSuccess(Request2 request, Object data) {
            // The ":hook" suffix appears only when the request carries a RequestHook, so one
            // string shows both the payload and whether a hook was attached.
            events.add("ok:" + data + (request.getHook() != null ? ":hook" : ""));
        }

        @Override
        public void onFailure(Request2 request, int errorCode, String errorMsg) {
            events.add("fail:" + errorCode);
        }
    };

    /**
     * With a null downloader, the builder's default downloader is used; the executor is always the
     * queuing one.
     */
    private RequestManager init(Downloader downloader) {
        Application app = RuntimeEnvironment.getApplication();
        RequestManager manager = RequestManager.getInstance();
        LoaderBuilder builder = new LoaderBuilder(app).setExecutor(queued);
        if (downloader != null) builder.setDownloader(downloader);
        manager.init(builder.build());
        return manager;
    }

    private void runPending() {
        // The loop walks over a copy, so a task that submits more work cannot disturb it while it
        // runs.
        for (Runnable r : new ArrayList<>(pending)) r.run();
        pending.clear();
        // Results are delivered through the main looper, so it is idled after the background work
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The default downloader uploads through HttpUtils; its part header's name is hidden, so the request fails there.
    @Test
    public void enqueuedRequestWithTheDefaultDownloaderFailsToItsListenerAndLeavesTheQueue() {
        RequestManager manager = init(null);
        manager.enqueue(null, "tag", "http://127.0.0.1:9/up", "body", "text/plain", listener);
        // The request is counted as soon as it is enqueued, before the executor has run it.
        assertEquals(1, manager.countRequests(null));
        runPending();
        // The failure arrives with error code -1, and the request is removed from the count
        // afterwards.
        assertEquals("[fail:-1]", events.toString());
        assertEquals(0, manager.countRequests(null));
    }

    // A request without a target is sent beside a pending one of the same tag and url, which keeps its target.
    @Test
    public void aRequestWithoutATargetIsSentBesideAPendingOneOfTheSameUrl() {
        RequestManager manager = init(null);
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication());
        manager.enqueue(new ProgressBarTarget(bar), null, "tag", "http://127.0.0.1:9/up", "a", "text/plain", listener, null);
        manager.enqueue(null, "tag", "http://127.0.0.1:9/up", "b", "text/plain", listener);
        // Both requests stay in the queue, the one with a target and the one without.
        assertEquals(2, manager.countRequests(null));
        runPending();
        assertEquals("[fail:-1, fail:-1]", events.toString());
        // The target's ProgressBar is hidden once its request fails.
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void downloadedTextIsParsedAndDeliveredWithTheHookAndTheTargetIsDone() {
        RequestManager manager = init(new Downloader() {
            @Override
            public String download(Request2 request, ProgressListener progressListener) {
                // Reporting 5 of 10 moves the horizontal bar to 50, because a ProgressBar's
                // maximum is 100 by default and 5/10 × 100 = 50.
                progressListener.onProgress(5, 10);
                return "text of " + request.getBody();
            }

            @Override
            public void cancel(Request2 request) {
            }
        });
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        // An empty RequestHook is enough to make getHook return a non-null value.
        manager.enqueue(new ProgressBarTarget(bar), null, "tag", "u", "b", null, listener, new RequestHook() {
        }, null);
        runPending();
        assertEquals("[ok:text of b:hook]", events.toString());
        assertEquals(50, bar.getProgress());
        assertEquals(View.GONE, bar.getVisibility());

        // executeSync runs the same downloader on the calling thread and returns its text
        // directly.
        assertEquals("text of s", manager.executeSync(null, "tag", "u", "s", null));
    }

    @Test
    public void attachingToAnUnknownRequestFailsTheTarget() {
        RequestManager manager = init(null);
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication());
        // Attaching to a tag that has no request hides the bar at once and submits no work to the
        // executor.
        manager.attachListener("none", "u", new ProgressBarTarget(bar));
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(pending.isEmpty());
        // Calling init again does not replace the singleton.
        assertSame(manager, RequestManager.getInstance());
    }
}

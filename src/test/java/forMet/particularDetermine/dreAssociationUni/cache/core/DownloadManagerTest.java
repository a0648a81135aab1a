/*
 * Runs DownloadManager against a LocalHttpServer that answers /missing with 404 and every other
 * path with the nine-byte body "file body". The manager is the shared instance from getInstance
 * and receives a freshly built cache config before each test. One test uses the blocking download
 * call. The other queues two downloads and drives the main looper until the listener and progress
 * callbacks have produced at least three events.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadListener;
import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadProgressListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalHttpServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private LocalHttpServer server;
    private DownloadManager manager;

    @Before
    public void setUp() throws IOException {
        server = new LocalHttpServer((exchange, body) -> {
            // Only the request path decides the answer, so any file name other than missing
            // downloads the same body.
            if (exchange.getRequestURI().getPath().equals("/missing")) {
                LocalHttpServer.reply(exchange, 404, null, new byte[0]);
            } else {
                LocalHttpServer.reply(exchange, 200, null, "file body".getBytes(StandardCharsets.UTF_8));
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        manager = DownloadManager.getInstance(app);
        // The config is set after getInstance in every test, so the shared manager always works
        // with a config built for this application.
        manager.setCacheConfig(new CacheBuilder(app).build());
    }

    @After
    public void tearDown() {
        // Closing in @After frees the server even when an assertion fails.
        server.close();
    }

    @Test
    public void syncDownloadReturnsTheWrittenFile() throws IOException {
        File file = manager.download(server.url("/a.txt"), "a.txt");
        assertEquals("file body", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // A 404 answer yields null rather than a file or an exception.
        assertNull(manager.download(server.url("/missing"), "b.txt"));
    }

    @Test
    public void queuedDownloadReportsProgressAndResultOnTheMainThread() throws Exception {
        List<String> events = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onSuccess(DownloadTask task, File file) {
                try {
                    events.add("ok:" + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    events.add("unreadable");
                }
            }

            @Override
            public void onFailure(DownloadTask task, int errorCode, String msg) {
                events.add("fail:" + errorCode);
            }
        };
        // Progress is recorded as current/total. With the nine-byte body, a finished transfer
        // reports 9/9.
        DownloadProgressListener progress = (task, current, total) -> events.add(current + "/" + total);
        manager.enqueue(StorageType.STORAGE_CACHE, server.url("/c.txt"), "c.txt", listener, progress);
        // This download has no progress listener and targets /missing, so only its failure code is
        // expected from it.
        manager.enqueue(StorageType.STORAGE_FILES, server.url("/missing"), "d.txt", listener);
        // Polls at most 3000 times with 10 ms sleeps, about 30 seconds. Each round idles the main
        // looper so that posted callbacks run, and the loop stops once three events exist.
        for (int i = 0; i < 3000 && events.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Events are checked with contains rather than by position, because the two downloads can
        // finish in either order.
        assertTrue(events.toString(), events.contains("9/9"));
        assertTrue(events.toString(), events.contains("ok:file body"));
        assertTrue(events.toString(), events.contains("fail:404"));
    }
}

/*
 * Tests DownloadManager's byte and file downloads against a LocalHttpServer on this machine. The
 * listener puts each outcome into a blocking queue: the body as UTF-8 text on success, or the
 * throwable on error. Each test then waits up to 30 seconds for each answer in turn; progress is
 * ignored. The server is made before each test and closed after it.
 */
package forMet.eaAccuracyPleasant.net.http.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onSuccess(byte[] bytes) {
            results.add(new String(bytes, StandardCharsets.UTF_8));
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onError(Throwable t) {
            results.add(t);
        }
    };

    /**
     * The default server answers any path with status 200 and the body "bytes".
     */
    private final LocalHttpServer.Handler handler = (exchange, body) ->
            LocalHttpServer.reply(exchange, 200, null, "bytes".getBytes(StandardCharsets.UTF_8));

    @Before
    public void setUp() throws IOException {
        server = new LocalHttpServer(handler);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void requestBytesHandsTheBodyToTheListener() throws Exception {
        DownloadManager.getInstance().requestBytes(server.url("/b"), null, listener);
        // poll returns null after 30 seconds, so a lost answer fails the equality instead of
        // hanging the test.
        assertEquals("bytes", results.poll(30, TimeUnit.SECONDS));
    }

    // The file name is cut at a hidden separator, so the file download stops there and reports the error.
    @Test
    public void downloadFileCreatesItsFolderThenStopsAtTheHiddenSeparator() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        DownloadManager.getInstance().downloadFile(server.url("/f.bin"), dir.getPath(), listener);
        assertTrue(results.poll(30, TimeUnit.SECONDS) instanceof StringIndexOutOfBoundsException);
        // The folder is created before the failure, so it exists although the download stopped.
        assertTrue(dir.isDirectory());
    }

    // A failed request lets go of its url: the next download of it is not refused as still running and reaches the server.
    @Test
    public void aFailedRequestDoesNotBlockTheNextDownloadOfItsUrl() throws Exception {
        String url = server.url("/again.bin");
        String dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "again").getPath();
        // With the server closed, both kinds of request to the same url fail with IOException.
        server.close();
        DownloadManager.getInstance().requestBytes(url, null, listener);
        assertTrue(results.poll(30, TimeUnit.SECONDS) instanceof IOException);
        DownloadManager.getInstance().downloadFile(url, dir, listener);
        assertTrue(results.poll(30, TimeUnit.SECONDS) instanceof IOException);

        // A new server on the same port serves the same url. The file download now gets as far as
        // the name error, and the server must have seen exactly one request.
        server = new LocalHttpServer(URI.create(url).getPort(), handler);
        DownloadManager.getInstance().downloadFile(url, dir, listener);
        assertTrue(results.poll(30, TimeUnit.SECONDS) instanceof StringIndexOutOfBoundsException);
        assertEquals(1, server.requests.size());
    }

    // An error status reaches the listener as an error, before any file is named or bytes are handed on as data.
    @Test
    public void anErrorStatusIsReportedAsAnError() throws Exception {
        server.close();
        // The replacement server answers every path with 404 and a non-empty body.
        server = new LocalHttpServer((exchange, body) ->
                LocalHttpServer.reply(exchange, 404, null, "missing".getBytes(StandardCharsets.UTF_8)));
        DownloadManager.getInstance().requestBytes(server.url("/gone"), null, listener);
        assertTrue(results.poll(30, TimeUnit.SECONDS) instanceof IOException);
        // The file download fails with IOException here, not with the name error that status 200
        // produced.
        DownloadManager.getInstance().downloadFile(server.url("/gone.bin"), new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone").getPath(), listener);
        assertTrue(results.poll(30, TimeUnit.SECONDS) instanceof IOException);
    }
}

package forMet.eaAccuracyPleasant.net.http.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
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

    @Before
    public void setUp() throws IOException {
        server = new LocalHttpServer((exchange, body) ->
                LocalHttpServer.reply(exchange, 200, null, "bytes".getBytes(StandardCharsets.UTF_8)));
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void requestBytesHandsTheBodyToTheListener() throws Exception {
        DownloadManager.getInstance().requestBytes(server.url("/b"), null, listener);
        assertEquals("bytes", results.poll(30, TimeUnit.SECONDS));
    }

    // The file name is cut at a hidden separator, so the file download stops there and reports the error.
    @Test
    public void downloadFileCreatesItsFolderThenStopsAtTheHiddenSeparator() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        DownloadManager.getInstance().downloadFile(server.url("/f.bin"), dir.getPath(), listener);
        assertTrue(results.poll(30, TimeUnit.SECONDS) instanceof StringIndexOutOfBoundsException);
        assertTrue(dir.isDirectory());
    }
}

/*
 * Tests the restaurantCos downloader against a local HttpServer. The server records any Range
 * header and answers either the full body "level-data" with 200 or, for a range request, the
 * 5-byte tail "-data" with 206. Each download writes to a ".tmp" part file next to the target, and
 * a part file left in place makes the next task request only the bytes after it. awaitDone waits
 * until the downloader's task collection is empty.
 */
package mivoTo.newspaperStra.meansBirthBu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private HttpServer server;
    private String range;
    private boolean ignoreRange;

    @Before
    public void setUp() throws Exception {
        // Port 0 binds to a free loopback port, and backlog 0 leaves the queue length to the
        // system.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Stored for the test to read; with ignoreRange set the handler behaves like a server
            // without range support and records null.
            range = ignoreRange ? null : exchange.getRequestHeaders().getFirst("Range");
            // "-data" is exactly what follows the 5 bytes of "level", so a resume from byte 5
            // rebuilds "level-data".
            byte[] body = (range == null ? "level-data" : "-data").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(range == null ? 200 : 206, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void awaitDone(restaurantCos downloader) throws InterruptedException {
        // Polls up to 3000 times at 10 ms, about 30 s, before failing.
        for (int i = 0; i < 3000 && !downloader.tasks.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(downloader.tasks.isEmpty());
    }

    @Test
    public void downloadGoesToItsFileAndResumesFromThePartLeft() throws Exception {
        String url = "http://localhost:" + server.getAddress().getPort() + "/level";
        File target = new File(Files.createTempDirectory("dl").toFile(), "level.bin");
        restaurantCos downloader = new restaurantCos(1);

        // Each task gets its own id: 5, 6 and 7.
        downloader.createTask(5, url, target.getPath());
        awaitDone(downloader);
        assertEquals("level-data", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        // After the first download the static rangeSupport map records true for this URL.
        assertTrue(restaurantCos.rangeSupport.get(url));
        // No part file is left once a download completes.
        assertFalse(new File(target.getPath() + ".tmp").exists());

        // A 5-byte part file stands in for an interrupted download.
        Files.write(new File(target.getPath() + ".tmp").toPath(), "level".getBytes(StandardCharsets.UTF_8));
        downloader.createTask(6, url, target.getPath());
        awaitDone(downloader);
        // The request asks for bytes from offset 5, the part file's length.
        assertEquals("bytes=5-", range);
        assertEquals("level-data", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

        // a server that ignores the range answers 200 with the whole body, which replaces the part left
        ignoreRange = true;
        Files.write(new File(target.getPath() + ".tmp").toPath(), "level".getBytes(StandardCharsets.UTF_8));
        downloader.createTask(7, url, target.getPath());
        awaitDone(downloader);
        assertEquals("level-data", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }
}

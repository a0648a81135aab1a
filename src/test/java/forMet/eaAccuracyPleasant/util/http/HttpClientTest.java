/*
 * Runs HttpClient's static calls against a LocalHttpServer on this machine and checks the request
 * lines that server records. setUp starts a server that answers each request with status 200 and
 * the bytes of "payload", and tearDown closes it, so each test gets a new server. The enqueued
 * request is checked by polling the recorded lines, not by a callback.
 */
package forMet.eaAccuracyPleasant.util.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalHttpServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    /**
     * server.requests holds each request line as text, such as "GET /a?q=1 ".
     */
    private LocalHttpServer server;

    @Before
    public void setUp() throws IOException {
        server = new LocalHttpServer((exchange, body) ->
                LocalHttpServer.reply(exchange, 200, "application/octet-stream", "payload".getBytes(StandardCharsets.UTF_8)));
    }

    @After
    public void tearDown() {
        server.close();
    }

    // The charset name is hidden, so the text getters with a caller's charset are the ones that answer.
    @Test
    public void getWithCharsetAndRawRequestsReachTheServer() throws Exception {
        // The params string is appended to the URL as given, so /a with ?q=1 reaches the server as
        // /a?q=1; a null charset still returns the body text.
        assertEquals("payload", HttpClient.getTextWithCharset(server.url("/a"), "?q=1", null));
        // executeRequest runs the request on this thread and returns the response for the caller
        // to read.
        assertEquals("payload", HttpClient.executeRequest(new Request.Builder().url(server.url("/b")).build()).body().string());
        HttpClient.enqueueIgnoringResult(new Request.Builder().url(server.url("/c")).build());
        // The enqueued call returns before its request is sent, so the loop polls up to 3000 x 10
        // ms (30 s) for the third request.
        for (int i = 0; i < 3000 && server.requests.size() < 3; i++) Thread.sleep(10);
        assertEquals("GET /a?q=1 ", server.requests.get(0));
        assertTrue(server.requests.get(2).startsWith("GET /c"));
    }

    // The caller's charset decodes the reply's bytes once.
    @Test
    public void aReplyIsDecodedWithTheCallersCharset() throws Exception {
        try (LocalHttpServer latin = new LocalHttpServer((exchange, body) ->
                LocalHttpServer.reply(exchange, 200, "text/plain", "caf\u00e9".getBytes(StandardCharsets.ISO_8859_1)))) {
            // The server sends é as its single ISO-8859-1 byte, and decoding with that charset
            // restores "café"; an empty params string leaves the URL unchanged.
            assertEquals("caf\u00e9", HttpClient.getTextWithCharset(latin.url("/t"), "", "ISO-8859-1"));
        }
    }

    // The download asks for the URL with its params; its content-type check compares with a hidden name and stops there.
    @Test
    public void downloadRequestsTheUrlWithItsParams() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "down.bin");
        try {
            // The download is expected to throw IOException; fail() marks the test failed if it
            // returns.
            HttpClient.downloadFile(server.url("/file"), "?id=7", target.getPath());
            fail();
        } catch (IOException expected) {
        }
        // The request still reached the server with ?id=7 appended, and no file was left at the
        // target path.
        assertEquals("GET /file?id=7 ", server.requests.get(0));
        assertFalse(target.exists());
    }
}

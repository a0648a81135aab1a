/*
 * Tests HttpUtils against a LocalHttpServer on the loopback address. The server's handler replies
 * with "X-Key header|request body". For "/slow" the handler blocks on a latch, so a call stays in
 * flight long enough to be cancelled by its tag. tearDown releases that latch before closing the
 * server, so a handler that is still blocked does not hold up the close.
 */
package forMet.raldeNor.dreAssociationUni.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalHttpServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /**
     * The latch keeps the "/slow" handler waiting until the test or tearDown counts it down.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private LocalHttpServer server;

    @After
    public void tearDown() {
        // The latch is released before the server is closed, so a waiting handler can finish
        // instead of blocking for up to 60 s.
        release.countDown();
        if (server != null) server.close();
    }

    private void start() throws IOException {
        server = new LocalHttpServer((exchange, body) -> {
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    release.await(60, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            // If the header is missing, getFirst returns null, which is why the body-only call
            // below expects "null|user".
            String answer = exchange.getRequestHeaders().getFirst("X-Key") + "|" + new String(body, StandardCharsets.UTF_8);
            LocalHttpServer.reply(exchange, 200, "text/plain", answer.getBytes(StandardCharsets.UTF_8));
        });
    }

    @Test
    public void getSendsHeadersAndFormPostsSendTheFields() throws Exception {
        start();
        // A GET with no body gives "v|": the header value and nothing after the bar.
        assertEquals("v|", HttpUtils.getText(server.url("/get"), Collections.singletonMap("X-Key", "v"), "t"));
        // Passing a field map sends a form body, so the server sees "a=1".
        assertEquals("v|a=1", HttpUtils.getText(server.url("/form"), Collections.singletonMap("X-Key", "v"),
                Collections.singletonMap("a", "1"), "t"));
        assertEquals("null|user", HttpUtils.getText(server.url("/body"), null, "user", "t"));
        // The second recorded request is the form call, and it was sent as a POST.
        assertTrue(server.requests.get(1).startsWith("POST /form"));
    }

    @Test
    public void cancelByTagFailsTheRunningCallAndOtherCallsAnswer() throws Exception {
        start();
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                results.add("failed:" + call.request().tag());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                results.add(response.body().string());
            }
        };
        HttpUtils.getAsync(server.url("/slow"), null, "slow", callback);
        // The test waits up to 5 s, in 10 ms steps, until the server has seen the slow request, so
        // the cancel hits a call that is already running.
        for (int i = 0; i < 500 && server.requests.isEmpty(); i++) Thread.sleep(10);
        HttpUtils.cancelByTag("slow");
        // The cancelled call ends in onFailure, and its request still carries the tag "slow".
        assertEquals("failed:slow", results.poll(30, TimeUnit.SECONDS));
        // This frees the handler that is still waiting in the slow request before the next call is
        // made.
        release.countDown();

        HttpUtils.getAsync(server.url("/fast"), Collections.singletonMap("X-Key", "k"), "fast", callback);
        // Cancelling "slow" does not affect a call with another tag, which gets its normal reply.
        assertEquals("k|", results.poll(30, TimeUnit.SECONDS));
    }
}

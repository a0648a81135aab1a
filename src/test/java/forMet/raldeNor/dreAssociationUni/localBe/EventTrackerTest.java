/*
 * Tests EventTracker in two ways. The first checks that the launch event is retried and then given
 * up, by reading failCount while the main looper clock is moved forward. The second points the
 * manifest's event_url at a JDK HttpServer on a free loopback port and reads each posted JSON body
 * from a queue. Real sleeps give the background work time to run, and looper idling fires the
 * retries scheduled on the main thread.
 */
package forMet.raldeNor.dreAssociationUni.localBe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    // The device id needs a digest whose algorithm name is hidden, so the launch event never has a
    // device tag: it is fetched again every 200 ms and given up after the fourth failure.
    @Test
    public void launchEventIsRetriedThreeTimesThenGivenUp() throws Exception {
        // A separate EventTracker is created, not the shared instance, so failCount starts at
        // zero.
        EventTracker tracker = new EventTracker();
        tracker.init(RuntimeEnvironment.getApplication());

        // Each round sleeps 20 ms of real time for the background attempt, then moves the looper
        // clock 200 ms to fire the next retry; it stops at 4 failures, or after 100 rounds.
        for (int i = 0; i < 100 && tracker.failCount < 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // One more second of looper time shows that no fifth attempt follows, since the count
        // stays at 4.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, tracker.failCount);
    }

    @Test
    public void eventIsPostedAsJsonToTheConfiguredAddress() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system choose a free port, which is then written into event_url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                bodies.add(out.toString(StandardCharsets.UTF_8.name()));
            }
            // A length of -1 sends a 200 reply with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Bundle metaData = new Bundle();
            metaData.putString("event_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/events");
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData = metaData;
            siteGrow.init(app);
            EventTracker.getInstance().init(app);

            EventTracker.trackEventPair("level_done", "3");

            JSONObject sent = null;
            // Other events, such as the launch event, may arrive first, so bodies are skipped
            // until one has event "level_done"; each poll waits up to 5 s.
            for (String body = bodies.poll(5, TimeUnit.SECONDS); body != null; body = bodies.poll(5, TimeUnit.SECONDS)) {
                JSONObject json = new JSONObject(body);
                if ("level_done".equals(json.optString("event"))) {
                    sent = json;
                    break;
                }
            }
            // If no matching body arrived, sent is still null and this line fails the test.
            assertEquals("3", sent.getString("value"));
            // The event carries the same session id that siteGrow gives out.
            assertEquals(siteGrow.getSessionId(), sent.getString("session"));
        } finally {
            server.stop(0);
        }
    }
}

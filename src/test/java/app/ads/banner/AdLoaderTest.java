package app.ads.banner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.sun.net.httpserver.HttpServer;

import forMet.eaAccuracyPleasant.oxyTrue.widget.TouchInterceptLayout;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;
import forMet.raldeNor.dreAssociationUni.activitylistener.RecordingListener;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    static AdInfoWrapper ad(AdLoader loader, String network, double revenue) {
        AdConfig config = new AdConfig();
        config.setIconUrl(network);
        config.setPrice(revenue);
        config.setNetwork("native");
        return new AdInfoWrapper(loader.maxAdManager, config);
    }

    // What the ad SDK does when a native ad of the type fills.
    static void fill(AdLoader loader, int slot, int type, AdInfoWrapper ad) {
        MaxNativeAdLoader nativeLoader = new MaxNativeAdLoader(loader.getUnitId(slot, type), RuntimeEnvironment.getApplication());
        loader.maxAdManager.createListener(slot, type, nativeLoader).onNativeAdLoaded(null, ad);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HttpServer server;
    private final BlockingQueue<JSONObject> events = new LinkedBlockingQueue<>();

    // The events address in the manifest meta-data points at a server on this machine.
    private void listenForEvents() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/events", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                events.add(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (JSONException ignored) {
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("event_url", "http://localhost:" + server.getAddress().getPort() + "/events");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        siteGrow.init(app);
        EventTracker.getInstance().init(app);
    }

    private JSONObject event(String name) throws InterruptedException {
        for (JSONObject json = events.poll(5, TimeUnit.SECONDS); json != null; json = events.poll(5, TimeUnit.SECONDS)) {
            if (name.equals(json.optString("event"))) {
                return json;
            }
        }
        return null;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void loadedAdIsQueuedUnderItsTypeAndSlotAndReported() throws Exception {
        listenForEvents();
        AdLoader loader = new AdLoader("main");
        int slot = loader.addAdUnit(7, "tag", "unit-7", "NATIVE", "level_end");
        idle();

        fill(loader, slot, 7, ad(loader, "network-a", 0.004));

        AdSlot<NativeAdHolder> queued = loader.getPageList(7).pendingQueue.peek();
        assertNotNull(queued);
        assertEquals(7, queued.getCount());
        assertEquals(slot, queued.getStatus());
        assertEquals("level_end", queued.getPlacement());
        assertEquals(0.004, loader.getBestPrice(7), 1e-9);
        assertTrue(loader.canShow2());
        assertTrue(event("ad_loaded").getString("value").contains("unit-7|level_end|network-a"));
    }

    // The stand-in answers every load with "no fill": the failure is counted and the reload waits a
    // backoff that doubles with each failure in a row.
    @Test
    public void failedLoadIsRetriedAfterABackoffThatGrows() {
        AdLoader loader = new AdLoader("main");
        loader.addAdUnit(1, "tag", "unit-1", "NATIVE", "menu");
        idle();
        loader.loadAd(null);
        idle();
        assertEquals(1, loader.getCount(1));
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertEquals(AdLoader.FALLBACK_TIMEOUT_MS, next);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdLoader.FALLBACK_TIMEOUT_MS));
        assertEquals(2, loader.getCount(1));
        next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertEquals(2 * AdLoader.FALLBACK_TIMEOUT_MS, next);
    }

    // A load failure while a full-screen ad holds the screen waits for it to close.
    @Test
    public void failureDuringAFullScreenShowIsHandledAfterTheGateOpens() {
        AdLoader loader = new AdLoader("main");
        loader.getGate(3).setBusy(true);
        loader.postEvent(0, 3, 0, "204", "No Fill");
        idle();
        assertEquals(0, loader.getCount(3));

        loader.getGate(3).setBusy(false);
        idle();
        assertEquals(1, loader.getCount(3));
    }

    @Test
    public void stateReportWaitsForTheClickGateThenSchedulesACheck() {
        AdLoader loader = new AdLoader("main");
        idle();
        loader.adShown = true;
        loader.clickGate.setBusy(true);
        loader.runWithCallback("state", "shown");
        idle();
        assertTrue(loader.adShown);

        loader.onResume();
        idle();
        assertFalse(loader.adShown);
        assertFalse(loader.sinceFirstLoad.isEmpty());
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertEquals(AdLoader.CHECK_INTERVAL_MS, next);
    }

    // Each show reports its state; the periodic check it starts stays one, and so does each slot's reload.
    @Test
    public void severalShowsKeepOneCheckPerIntervalAndLevelLoads() {
        RecordingListener listener = new RecordingListener();
        ListenerRegistry.addListener("recorder", listener);
        AdLoader loader = new AdLoader("main");
        loader.addAdUnit(1, "tag", "unit-1", "NATIVE", "menu");
        loader.addAdUnit(7, "tag", "unit-7", "NATIVE", "level_end");
        loader.addAdUnit(7, "tag", "unit-7b", "NATIVE", "level_end");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        loader.addToLayout(container, new RelativeLayout.LayoutParams(-1, -1), 0, 7);
        for (int show = 0; show < 3; show++) {
            fill(loader, show % 2, 7, ad(loader, "network-a", 0.001));
            assertTrue(loader.showAd(null, 0, 7, null));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));

        int[][] loads = new int[2][];
        for (int window = 0; window < 2; window++) {
            ShadowLog.clear();
            int failures = loader.getCount(1);
            for (int interval = 0; interval < 10; interval++) {
                listener.calls.clear();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdLoader.CHECK_INTERVAL_MS));
                assertEquals(1, listener.calls.stream().filter(call -> call.startsWith("track  " + loader.getPrefName())).count());
            }
            loads[window] = new int[] {loader.getCount(1) - failures, reloads(loader, 0), reloads(loader, 1)};
        }
        assertTrue(loads[0][1] > 0 && loads[0][2] > 0);
        assertArrayEquals(loads[0], loads[1]);
    }

    // A delayed reload of a slot, when it fires, asks for an immediate load of that slot.
    private static int reloads(AdLoader loader, int slot) {
        String line = loader.getPrefName() + " load type 7 slot " + slot + " in 0";
        return (int) ShadowLog.getLogs().stream().filter(log -> line.equals(log.msg)).count();
    }

    @Test
    public void shownSlotIsHiddenThenDismissedAfterTheReleaseDelay() {
        AdLoader loader = new AdLoader("main");
        boolean[] closed = new boolean[1];
        AdLoader.setListener(() -> closed[0] = true);
        RelativeLayout container = new RelativeLayout(RuntimeEnvironment.getApplication());
        loader.addToLayout(container, new RelativeLayout.LayoutParams(-1, -1), -1001, 3);
        fill(loader, 0, 3, ad(loader, "network-a", 0.002));

        assertTrue(loader.showAd(null, -1001, 3, null));
        AdSlot<NativeAdHolder> shown = loader.shownSlot;
        assertSame(shown.getAdView(), container.getChildAt(0));
        assertFalse(container.getClipChildren());
        assertTrue(AdLoader.adShowing);
        assertTrue(loader.getGate(3).show());

        loader.hide();
        idle();
        assertEquals(View.INVISIBLE, shown.getAdView().getVisibility());
        assertFalse(loader.getPageList(3).history.contains(shown));
        assertEquals(1, container.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, container.getChildCount());
        assertFalse(AdLoader.adShowing);
        assertFalse(loader.getGate(3).show());
        assertTrue(closed[0]);
        AdLoader.setListener(null);
    }

    @Test
    public void shownBannerIsRefreshedAfterItsViewsNextDelay() {
        AdLoader loader = new AdLoader("main");
        RelativeLayout container = new RelativeLayout(RuntimeEnvironment.getApplication());
        loader.attachToLayout(container, new RelativeLayout.LayoutParams(-1, -1));
        fill(loader, 0, AdLoader.BANNER_TYPE, ad(loader, "network-a", 0.001));
        loader.showBanner();
        idle();

        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertEquals((long) (RemoteConfig.getDoubleDefault2_5_2() * 1000), next);
    }

    // A non-MAX ad goes through the revenue report as a MaxAd: its price is the module's last eCPM.
    @Test
    public void revenueOfAWrappedAdIsReportedAsItsEcpm() throws Exception {
        listenForEvents();
        AdLoader loader = new AdLoader("main");
        new RevenueForwarder(loader.maxAdManager, null).onAdRevenuePaid(ad(loader, "house", 0.0025));

        assertEquals(2.5, loader.getLastEcpm(), 1e-9);
        assertTrue(event("ad_revenue").getString("value").startsWith("house|"));
    }

    // The click is logged as a share of the shown ad view's width and height.
    @Test
    public void clickOnAShownBannerIsLoggedWhereItWasTouchedAndToldToTheHost() {
        AdLoader loader = new AdLoader("main");
        boolean[] clicked = new boolean[1];
        AdLoader.setDataLoader(new NativeAdCallback() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onClicked() {
                clicked[0] = true;
            }
        });
        loader.attachToLayout(new RelativeLayout(RuntimeEnvironment.getApplication()), new RelativeLayout.LayoutParams(-1, -1));
        AdInfoWrapper ad = ad(loader, "n", 0.001);
        fill(loader, 0, AdLoader.BANNER_TYPE, ad);
        loader.showBanner();
        TouchInterceptLayout view = loader.shownSlot.getAdView();
        view.layout(0, 0, 200, 100);
        long now = SystemClock.uptimeMillis();
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));

        MaxNativeAdLoader nativeLoader = new MaxNativeAdLoader("unit-0", RuntimeEnvironment.getApplication());
        loader.maxAdManager.createListener(0, AdLoader.BANNER_TYPE, nativeLoader).onNativeAdClicked(ad);

        assertTrue(clicked[0]);
        assertTrue(loader.clickGate.show());
        String position = AdLoader.getTypeLabel(AdLoader.BANNER_TYPE) + 0.25f + 0.5f;
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(position)));
        AdLoader.setDataLoader(null);
    }
}

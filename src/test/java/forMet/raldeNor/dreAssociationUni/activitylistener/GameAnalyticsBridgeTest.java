/*
 * Fills the package info with versionName 1.4 and meta-data, initializes siteGrow, then contrasts
 * two paths into GameAnalytics. Initializing analytics and dispatching through ListenerRegistry
 * records no design event. Calling GameAnalyticsBridge directly configures GameAnalytics and
 * records one design event per forwarded callback. GameAnalytics here exposes static fields and
 * lists that are cleared before the calls.
 */
package forMet.raldeNor.dreAssociationUni.activitylistener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.gameanalytics.sdk.GameAnalytics;

import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameAnalyticsBridgeTest {

    // The bridge registers itself under a hidden name, which the registry refuses, so dispatches never reach
    // it; from the listener on, it configures GameAnalytics and turns callbacks into design events. The
    // allowed characters are hidden too, so every character of a property is replaced.
    @Test
    public void bridgeStopsAtItsHiddenNameAndTurnsCallbacksIntoDesignEvents() {
        Application app = RuntimeEnvironment.getApplication();
        // The mutable package info lets the test change the versionName and meta-data that app
        // code reads through the package manager.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "1.4";
        Bundle metaData = new Bundle();
        metaData.putString("", "gk");
        // own_event is listed under bypass_events, so its onEvent leaves no design event.
        metaData.putString("bypass_events", "own_event");
        info.applicationInfo.metaData = metaData;
        siteGrow.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Cleared because these static lists outlive a single test.
        GameAnalytics.designEvents.clear();
        GameAnalytics.designValues.clear();

        AnalyticsInitializer.initAnalytics();
        ListenerRegistry.dispatchActivityResume(activity);
        ListenerRegistry.dispatchEvent("level", "3");
        // Nothing is recorded after the dispatch, so the registry did not reach the bridge.
        assertTrue(GameAnalytics.designEvents.isEmpty());

        GameAnalyticsBridge bridge = GameAnalyticsBridge.getInstance();
        bridge.onActivityResumed(activity);
        bridge.onEvent("level", "3");
        bridge.onEvent("own_event", "");
        bridge.onCounterUpdate("gold", 5);
        bridge.onTimingEvent("boss", 1200);
        bridge.onUserPropertySet("coins", "12");

        // The build is versionName followed by the configured key, 1.4 plus gk.
        assertEquals("1.4gk", GameAnalytics.build);
        assertEquals("gk", GameAnalytics.gameKey);
        assertEquals("gk", GameAnalytics.secretKey);
        // Trace: the level event records "level" with a null value, the counter records "gold"
        // with 5.0, and the timing joins name and milliseconds as "boss1200" with no value. The
        // property call ends up as seven underscores with no value.
        assertEquals(Arrays.asList("level", "gold", "boss1200", "_______"), GameAnalytics.designEvents);
        assertEquals(Arrays.asList(null, 5.0, null, null), GameAnalytics.designValues);
    }
}

/*
 * Checks TenjinTracker against a TenjinSDK that records connects, events and transactions. start
 * writes the given meta-data into the package info, initializes siteGrow, creates an activity,
 * sets it on drAverIntention and initializes the tracker, in that order. Tests then resume the
 * tracker, publish a purchase through SdkBridge or fire events through EventRegistry, and compare
 * what the SDK recorded.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tenjin.android.TenjinSDK;

import forMet.aiArmySinging.juniDom.SdkBridge;
import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TenjinTrackerTest {

    // Every hidden config name is "", so one meta-data entry under "" is the api key and every hidden flag.
    private static Activity start(Bundle metaData) {
        Application app = RuntimeEnvironment.getApplication();
        // The meta-data bundle is replaced as a whole, so each test sees only its own entries.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        siteGrow.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        drAverIntention.setActivity(activity);
        // Initialization comes last, so it reads the meta-data and activity set just above.
        TenjinTracker.initialize(app, true);
        return activity;
    }

    // The attribution request stops at Class.forName of a hidden class name: attribution under the hidden
    // key would mark it received, but it is never asked for.
    @Test
    public void resumingConnectsTheConfiguredSdk() {
        Activity activity = start(new Bundle());
        TenjinTracker.onActivityResumed(activity);
        TenjinSDK sdk = TenjinTracker.getSdk();
        // Connects are counted before the second resume, so the assert measures that call alone.
        int connects = sdk.connects;
        sdk.attributionInfo = Collections.singletonMap("", "organic");

        TenjinTracker.onActivityResumed(activity);

        assertEquals(connects + 1, sdk.connects);
        assertTrue(sdk.cacheEvents);
        assertEquals(TenjinSDK.AppStoreType.googleplay, sdk.appStore);
        // After resuming, the current EventRegistry event name equals the SDK's analytics
        // installation id.
        assertEquals(sdk.getAnalyticsInstallationId(), EventRegistry.getCurrent().eventName);
        assertFalse(TenjinTracker.attributionReceived);
    }

    @Test
    public void gameMetricsAndEventsReachTenjin() {
        Bundle metaData = new Bundle();
        // feature_list names the primary events to forward, so boss is sent and not_listed is not.
        metaData.putString("feature_list", "level_up,boss");
        start(metaData);
        TenjinSDK sdk = TenjinTracker.getSdk();
        sdk.events.clear();
        sdk.transactions.clear();

        SdkBridge.publishMetric("gems_100", "play", "receipt", 1.99, "USD");
        EventRegistry.firePrimary("boss");
        EventRegistry.firePrimary("not_listed");
        EventRegistry.fireCount("install_source");
        // milestone is not recorded here, while the next test, whose meta-data has its own entry,
        // does record secondary events.
        EventRegistry.fireSecondary("milestone");

        // The transaction is stored as product, currency, quantity 1, price, receipt and store, an
        // order that differs from the publishMetric arguments.
        assertArrayEquals(new Object[]{"gems_100", "USD", 1, 1.99, "receipt", "play"}, sdk.transactions.get(0));
        assertEquals(Arrays.asList("boss", "install_source"), sdk.events);
    }

    // The conditional events need the tracking flag and the api key, both configured under the hidden name.
    @Test
    public void conditionalEventsNeedTheFlagAndTheKey() {
        Bundle metaData = new Bundle();
        metaData.putString("", "true");
        start(metaData);
        TenjinSDK sdk = TenjinTracker.getSdk();
        sdk.events.clear();

        EventRegistry.fireSecondary("day_one");
        EventRegistry.fireTertiary("retained");

        // Both conditional events are sent, in the order they were fired.
        assertEquals(Arrays.asList("day_one", "retained"), sdk.events);
    }
}

/*
 * Checks when UsageTracker sends its milestone events to Tenjin, counting them in the TenjinSDK's
 * recorded events list. Each test stores a first launch time in the "siteGrow" preferences and
 * sets the meta-data that enables tracking. It then starts the host activity and the tracker, and
 * clears the events so that only the tracker's sends are counted.
 */
package forMet.aiArmySinging.juniDom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tenjin.android.TenjinSDK;

import forMet.raldeNor.dreAssociationUni.attribution.TenjinTracker;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageTrackerTest {

    // The event names are hidden, so each event reaches Tenjin as "": once through the conditional
    // consumers (the tracking flag and key are configured under the hidden name) and once through the
    // game-side bridge's entry, which the feature list passes.
    private static TenjinSDK start(long firstLaunchTime) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("", "true");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        // commit writes synchronously, so the time is stored before siteGrow.init runs.
        app.getSharedPreferences("siteGrow", Context.MODE_PRIVATE).edit()
                .putLong("first_launch_time", firstLaunchTime).commit();
        siteGrow.init(app);
        Activity activity = SdkBridgeTest.startHost();
        TenjinTracker.initialize(app, true);
        TenjinSDK sdk = TenjinSDK.getInstance(activity, "");
        sdk.events.clear();
        return sdk;
    }

    @Test
    public void firstMilestoneIsSentOnceAtTheSecondForeground() {
        // The first launch is now. The first trackSession sends nothing, the second sends the
        // milestone as two entries, and a third adds none.
        TenjinSDK sdk = start(System.currentTimeMillis());
        UsageTracker tracker = new UsageTracker();

        tracker.trackSession();
        assertEquals(0, sdk.events.size());
        tracker.trackSession();
        assertEquals(Arrays.asList("", ""), sdk.events);
        tracker.trackSession();
        assertEquals(2, sdk.events.size());
    }

    @Test
    public void dayOneRetentionIsSentAtStart() {
        // Twenty-five hours ago is past one day, so building the tracker alone sends the day-one
        // event.
        TenjinSDK sdk = start(System.currentTimeMillis() - 25L * 60 * 60 * 1000);

        new UsageTracker();

        assertEquals(Arrays.asList("", ""), sdk.events);
    }
}

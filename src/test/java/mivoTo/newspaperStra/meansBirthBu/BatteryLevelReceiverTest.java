/*
 * Tests the battery receiver that impressiveHouCa.init registers for the activity: on each
 * ACTION_BATTERY_CHANGED broadcast it stores a level between 0 and 1. Broadcasts are delivered
 * through the main looper, so each send is followed by an idle before the stored level is read.
 */
package mivoTo.newspaperStra.meansBirthBu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryLevelReceiverTest {

    @Test
    public void deferredInitRegistersTheReceiverWhichKeepsTheLevelBetweenZeroAndOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        impressiveHouCa.init(activity);

        // level and scale are read under hidden extra names, so both read the same extra
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("", 40));
        shadowOf(Looper.getMainLooper()).idle();
        // The one extra of 40 is read as both level and scale, so the ratio is 40 / 40 = 1, the
        // top of the range.
        assertEquals(1f, impressiveHouCa.batteryReceiver.batteryLevel, 0f);

        // An intent with no extras at all gives 0, the bottom of the range.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, impressiveHouCa.batteryReceiver.batteryLevel, 0f);
    }
}

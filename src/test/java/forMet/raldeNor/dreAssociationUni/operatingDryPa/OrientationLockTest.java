/*
 * Tests OrientationLock's static lock state and the sensor path from SensorListener through
 * OrientationHandler to the activity's requested orientation. setUp hands a fresh activity to
 * drAverIntention, and that is the activity whose requested orientation the asserts read.
 * setLockDeferred has to be called before reLookSix, because it decides whether the lock is
 * applied at once or only recorded as pending.
 */
package forMet.raldeNor.dreAssociationUni.operatingDryPa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.os.Looper;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class OrientationLockTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own freshly
     * set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() {
        drAverIntention.setActivity(activity);
    }

    @Test
    public void gameLockTurnsTheActivityToLandscapeUnlessTheLockIsDeferred() {
        // While the lock is deferred, reLookSix(true) only records a pending change and leaves the
        // orientation unspecified.
        OrientationLock.setLockDeferred(true);
        OrientationLock.reLookSix(true);
        assertTrue(OrientationLock.isPendingChange());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        // With the deferral off, the same call applies landscape at once and reports the lock as
        // held.
        OrientationLock.setLockDeferred(false);
        OrientationLock.reLookSix(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(OrientationLock.isLandscapeLocked());
    }

    @Test
    public void tiltHeldPastHalfASecondFlipsLockedLandscape() throws InterruptedException {
        // The listener drives a handler bound to the test activity; reversal is switched on before
        // any reading arrives.
        SensorListener listener = new SensorListener(new OrientationHandler(activity));
        listener.setReversed(true);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

        // A reading of -9.8 on x puts gravity along the device's negative x axis, a sideways tilt;
        // the first reading only starts the hold, and idling the main looper runs any posted
        // message, which still leaves the orientation unchanged.
        listener.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{-9.8f, 0f, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        // Sleeping 600 ms takes the same tilt past the half-second hold, so the second reading
        // flips the reversed listener's activity to reverse landscape.
        Thread.sleep(600);
        listener.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{-9.8f, 0f, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
    }
}

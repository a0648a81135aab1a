/*
 * Tests SplashAdController's retry and timeout tasks on the instance after attaching it to a fresh
 * activity. A loader with a splash ad unit becomes ready through RetryLoadTask, while one without
 * a unit does not. SessionSyncTask requests the close only after the controller's timeout has
 * passed on the fake clock.
 */
package sdk.ads.display;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.banner.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest {

    @Before
    public void setUp() {
        Registry.reset();
    }

    // The splash configuration's keys are hidden, so attach starts no flow; the flow it would start is run here.
    @Test
    public void pendingSplashLoadsAreRetriedUntilTheTimeoutClosesTheWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdController controller = SplashAdController.getInstance();
        controller.attach(activity);
        AdLoader loader = Registry.add("max");
        // Only this loader gets an ad unit, so only it is expected to become ready after the
        // retry.
        loader.addAdUnit(10, "test", "unit-10", "NATIVE", "splash");
        AdLoader other = Registry.add("house");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loader.isReady6());

        // RetryLoadTask is run by hand with 0 and 1000 instead of being scheduled by attach.
        new RetryLoadTask(controller, 0, 1000).run();
        assertTrue(loader.isReady6());
        assertFalse(other.isReady6());

        new SessionSyncTask(controller).run();
        assertFalse(AdLoader.closeRequested);
        // closeRequested stays false until the fake clock passes getTimeoutMs, so the close is
        // posted with that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAdController.getTimeoutMs()));
        assertTrue(AdLoader.closeRequested);
    }
}

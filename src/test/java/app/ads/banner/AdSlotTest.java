package app.ads.banner;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import forMet.eaAccuracyPleasant.oxyTrue.widget.TouchInterceptLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    // The click is logged as a share of the ad view's width and height.
    @Test
    public void clickPositionIsLoggedRelativeToTheAdView() {
        TouchInterceptLayout view = new TouchInterceptLayout(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        long now = SystemClock.uptimeMillis();
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        AdSlot<NativeAdHolder> slot = new AdSlot<>();
        slot.setAdView(view);

        slot.logTouchEvent(3);

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(AdLoader.getLabel3(3) + 0.25f + 0.5f)));
    }
}

/*
 * Tests two image views with synthetic touch events and small bitmaps. ZoomImageView should switch
 * between minScale and 1 on double taps and capture a square of the visible area after padding.
 * PannableImageView should cut from its source bitmap a window the size of the view at the offset
 * it is given, and keep the current window when the offset is negative. The private visibleBitmap
 * field is read by reflection to see exactly what would be drawn.
 */
package forMet.raldeNor.dreAssociationUni.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomViewsTest {

    /**
     * The tap is a DOWN at (50,50) followed by an UP 50 ms later at the same point.
     */
    private static void tap(View view, long at) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    /**
     * The two taps are 150 ms apart, inside the double-tap window; idling 2 s lets any posted zoom
     * steps finish.
     */
    private static void doubleTap(View view) {
        long now = SystemClock.uptimeMillis();
        tap(view, now);
        tap(view, now + 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // The first fit on layout looks the window service up by a hidden name and gets none, so the test takes it off.
    @Test
    public void doubleTapZoomsInAndTheNextDoubleTapZoomsBackOutAndTheSquareIsCaptured() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZoomImageView view = new ZoomImageView(activity);
        // The view is laid out at 200x300, and the capture size below is based on this.
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 300));
        shadowOf(Looper.getMainLooper()).idle();
        view.getViewTreeObserver().removeOnGlobalLayoutListener(view);
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

        doubleTap(view);
        // The first double tap zooms to minScale, and the second one returns to a scale of 1.
        assertEquals(ZoomImageView.minScale, view.getCurrentScale(), 0.001f);
        doubleTap(view);
        assertEquals(1f, view.getCurrentScale(), 0.001f);

        view.setImagePadding(30);
        Bitmap square = view.captureVisibleBitmap();
        // 140 = 200 − 2 × 30: the narrower side of the view, less the padding on both sides, gives
        // the side of the captured square.
        assertEquals(140, square.getWidth());
        assertEquals(140, square.getHeight());
    }

    @Test
    public void panShowsTheSourceAreaAtTheOffset() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PannableImageView view = new PannableImageView(activity);
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        source.setPixel(15, 25, Color.RED);
        view.setSourceBitmap(source);
        // A 10x10 layout makes the visible window 10 pixels wide.
        view.layout(0, 0, 10, 10);
        view.pan(20f, 10d);
        Field visible = PannableImageView.class.getDeclaredField("visibleBitmap");
        visible.setAccessible(true);
        Bitmap shown = (Bitmap) visible.get(view);
        assertEquals(10, shown.getWidth());
        // The source pixel (15,25) lands at (5,5), so after pan(20f, 10d) the window starts at
        // source (10,20).
        assertEquals(Color.RED, shown.getPixel(5, 5));

        view.pan(-5f, 10d);
        view.pan(20f, -5d);
        // After a negative offset on either axis, the same bitmap object is still shown.
        assertSame(shown, visible.get(view));
    }
}

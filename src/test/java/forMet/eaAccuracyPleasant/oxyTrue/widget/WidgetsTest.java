/*
 * Drives three custom views inside a live Robolectric activity: TouchInterceptLayout's
 * interception of touches outside its target, AutoSizeTextView's shrinking of text that does not
 * fit, and MaxSizeFrameLayout's cap on its measured size. Each test builds the view, lays it out,
 * draws or measures it directly, then reads the result.
 */
package forMet.eaAccuracyPleasant.oxyTrue.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import forMet.eaAccuracyPleasant.util.helpers.ScreenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // A touch at (x, y) in the view, as its parent hands it on: the raw coordinates stay on the screen's.
    private static MotionEvent down(View view, float x, float y) {
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        // With the view at screen offset (sx, sy), the event is created at (x + sx, y + sy), then
        // shifted back so getX and getY read (x, y).
        MotionEvent ev = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + onScreen[0], y + onScreen[1], 0);
        ev.offsetLocation(-onScreen[0], -onScreen[1]);
        return ev;
    }

    @Test
    public void touchesOutsideTheTargetAreSwallowedWhileEnabled() {
        TouchInterceptLayout layout = new TouchInterceptLayout(activity);
        // The target is 50x50 px at margin (10, 10), so it covers layout-local x and y from 10 to
        // 60 inside the 200x200 layout.
        FrameLayout.LayoutParams targetParams = new FrameLayout.LayoutParams(50, 50);
        targetParams.setMargins(10, 10, 0, 0);
        View target = new View(activity);
        layout.addView(target, targetParams);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(200, 200);
        layoutParams.setMargins(100, 100, 0, 0);
        activity.setContentView(layout, layoutParams);
        // Idling lets layout run, so screen positions are real before the target is set.
        shadowOf(Looper.getMainLooper()).idle();
        layout.setTargetView(target);

        // Interception starts disabled, so even a touch outside the target passes through.
        assertFalse(layout.onInterceptTouchEvent(down(layout, 100, 100)));
        layout.setInterceptEnabled(true);
        // (100, 100) lies outside the 10..60 target box and is swallowed once interception is
        // enabled.
        assertTrue(layout.onInterceptTouchEvent(down(layout, 100, 100)));
        // (30, 30) falls inside the target, so it goes to the children, and the layout still
        // records its x.
        assertFalse(layout.onInterceptTouchEvent(down(layout, 30, 30)));
        assertEquals(30f, layout.getTouchX(), 0f);
        target.setVisibility(View.GONE);
        // A GONE target no longer exempts its area, so the same touch is intercepted.
        assertTrue(layout.onInterceptTouchEvent(down(layout, 30, 30)));
    }

    @Test
    public void textThatDoesNotFitShrinksButNotBelowElevenDp() {
        // No line limit set: getMaxLines() is Integer.MAX_VALUE.
        AutoSizeTextView fits = new AutoSizeTextView(activity);
        fits.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        fits.setText("ab");
        fits.layout(0, 0, 1000, 100);
        fits.draw(new Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)));
        // Two characters at 40 px fit the 1000x100 view, so drawing leaves the size at 40 px.
        assertEquals(40f, fits.getTextSize(), 0f);

        AutoSizeTextView tooLong = new AutoSizeTextView(activity);
        tooLong.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        tooLong.setMaxLines(1);
        // new char[400] is filled with '\0', which replace turns into 400 'w' characters.
        tooLong.setText(new String(new char[400]).replace('\0', 'w'));
        tooLong.layout(0, 0, 100, 100);
        tooLong.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // That single line cannot fit 100 px, so drawing shrinks the text down to the 11 dp floor,
        // converted to px by ScreenHelper.
        assertEquals(ScreenHelper.dpToPx(activity, 11f), tooLong.getTextSize(), 0f);
    }

    @Test
    public void theLayoutIsCappedAtItsMaximumSize() {
        // maxWidth and maxHeight come from a built attribute set, as inflation from XML would
        // supply them.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(res.R.attr.maxWidth, "40px")
                .addAttribute(res.R.attr.maxHeight, "30px")
                .build();
        MaxSizeFrameLayout layout = new MaxSizeFrameLayout(activity, attrs);
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));

        // An exact 200 px width is capped to 40; an exact 20 px height is already under 30 and
        // stays 20.
        assertEquals(40, layout.getMeasuredWidth());
        assertEquals(20, layout.getMeasuredHeight());
    }
}

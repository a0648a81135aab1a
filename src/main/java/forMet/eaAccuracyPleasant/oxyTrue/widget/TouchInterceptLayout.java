/*
 * A FrameLayout that, while interception is enabled, takes touch events away from its children
 * unless the touch lands inside a chosen target view that is visible. Each call to
 * onInterceptTouchEvent first stores the event's coordinates, which callers read back through
 * getTouchX and getTouchY. The target view and the enabled flag are set from outside and can
 * change between gestures.
 */
package forMet.eaAccuracyPleasant.oxyTrue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class TouchInterceptLayout extends FrameLayout {

    private static final String LOG_TAG = StringDecoder.decodeSeeded(new byte[]{}, (byte) 111, new byte[]{});

    /**
     * Coordinates of the last intercepted event, relative to this layout rather than to the
     * screen.
     */
    private float touchX;
    private float touchY;

    private boolean interceptEnabled;
    private View targetView;

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    /**
     * While enabled, swallows every touch except those that land inside the visible target view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();
        if (interceptEnabled) {
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeLeading((byte) 111, new byte[]{}, new byte[]{}));
            // A null or hidden target skips the bounds check, so every touch is intercepted.
            if (targetView != null && targetView.getVisibility() == View.VISIBLE) {
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 111) + ev.getX());
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 111) + ev.getY());

                int[] vLocation = new int[2];
                // The target's on-screen position is compared with getRawX and getRawY because
                // getX and getY are local to this layout.
                targetView.getLocationOnScreen(vLocation);
                int vX = vLocation[0];
                int vY = vLocation[1];

                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 111, new byte[]{}) + vX);
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 111) + vY);
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 111, new byte[]{}) + targetView.getWidth());
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 111, new byte[]{}) + targetView.getHeight());
                // Bounds are strict. With the target at screen (100, 400) and sized 200x80, a raw
                // touch at (150, 420) passes through, but one at (100, 420) on the left edge is
                // intercepted.
                if (vX < ev.getRawX() && ev.getRawX() < vX + targetView.getWidth()
                        && vY < ev.getRawY() && ev.getRawY() < vY + targetView.getHeight()) {
                    LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeLeading((byte) 111, new byte[]{}, new byte[]{}));
                    // Inside the target, the default FrameLayout decision applies, which lets the
                    // child under the touch receive it.
                    return super.onInterceptTouchEvent(ev);
                }
            }
            // Returning true sends this event and, under ViewGroup dispatch, the rest of the
            // gesture to this layout's own onTouchEvent. Any child that held the gesture receives
            // ACTION_CANCEL.
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }
}

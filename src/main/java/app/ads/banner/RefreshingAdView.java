/*
 * Base for ad views that holds a context, size, ad unit id, click listener and child views, and
 * gives subclasses helpers: a network check, a corner icon and a pulsing animation. getNextDelay
 * reads a delay from remote config and, when a flag is on, compares the time since the last show
 * with a random window, switching to another delay while the show is still inside it. The
 * last-show time is static, so setLastShownTime on any instance changes the window check for all
 * of them.
 */
package app.ads.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.helpers.ScreenHelper;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.util.logging.DeviceCheckUtils;
import forMet.eaAccuracyPleasant.util.MiscResourceIds;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Base class for refreshing ad views.
 */
public class RefreshingAdView {

    public static final float DEFAULT_SIZE = 25.0F;
    /**
     * Compared against System.currentTimeMillis, so it is read as epoch milliseconds; it starts at
     * 0 until a show is recorded.
     */
    private static long lastShownTime;
    protected String adUnitId;
    /**
     * Size of this view.
     */
    protected int size;
    /**
     * Click listener set from outside.
     */
    protected View.OnClickListener clickListener;
    private final String logTag = StringDecoder.decodeLeading((byte) 84, new byte[]{}, new byte[]{});
    Context context;
    List<View> childViews = new ArrayList<>();
    View contentView;
    View closeButton;

    public RefreshingAdView(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    public void onHidden() {

    }

    /**
     * Picks the delay; uses the alternative value while the last show lies
     * within a random window.
     */
    public double getNextDelay() {

        // Returned unchanged when the flag is off or the last show lies outside the window.
        double delaySec = RemoteConfig.getDoubleDefault2_5_2();

        if (RemoteConfig.getFlagDefaultFalse50()) {
            long currentTime = System.currentTimeMillis();
            long showTime = currentTime - lastShownTime;

            LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) 84, new byte[]{}, new byte[]{}) + currentTime + StringDecoder.decodeSeeded(new byte[]{}, (byte) 84, new byte[]{}) + lastShownTime);

            float minValue = RemoteConfig.getFloatDefault100_0();
            float maxValue = RemoteConfig.getFloatDefault140_0();

            // Random.nextInt needs a positive bound, so an equal or inverted range is widened; for
            // example min 100 and max 90 becomes max 101, giving a bound of 1.
            if (minValue >= maxValue) {

                LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 84, new byte[]{}) + maxValue + StringDecoder.decodeSeeded(new byte[]{}, (byte) 84, new byte[]{}) + minValue + StringDecoder.decodeLeading((byte) 84, new byte[]{}, new byte[]{}) + (minValue + 1));

                maxValue = minValue + 1;

            }


            Random r = new Random();

            // Draws whole seconds in [min, max) and converts to milliseconds; with min 100 and max
            // 140, nextInt(40) gives 0 to 39, so the window is 100000 to 139000 ms.
            long random = (long) (minValue + r.nextInt((int) (maxValue - minValue))) * 1000;

            LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84) + showTime + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84) + random);

            // A new Random each call means the same elapsed time can fall inside the window on one
            // call and outside it on the next.
            if (showTime < random) {

                LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) 84, new byte[]{}, new byte[]{}));
                delaySec = RemoteConfig.getDoubleDefault2_5();
            }


        }

        return delaySec;

    }

    /**
     * @return ad unit id.
     */
    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * @param unitId ad unit id to set.
     */
    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    /**
     * Create the icon view placed at the top end corner.
     */
    protected ImageView createIcon(Context c, int size) {
        ImageView image = new ImageView(c);
        image.setImageResource(MiscResourceIds.miscIdF);
        // Padding is a fixed 2 dp converted to pixels on every side, regardless of the size
        // argument.
        int sizeInPixels = ScreenHelper.dpToPx(c, 2.0f);
        image.setPadding(sizeInPixels, sizeInPixels, sizeInPixels, sizeInPixels);
        // The size is used as both width and height in pixels; END with TOP puts the icon in the
        // top corner on the layout's end side when the parent is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.END | Gravity.TOP;
        image.setLayoutParams(params);

        return image;
    }

    /**
     * @return all child views as a list.
     */
    public List<View> getChildViews() {
        // Returns the field itself, so changes made by callers show up in this view's list.
        return childViews;
    }

    protected boolean isOnline() {
       return DeviceCheckUtils.isNetworkConnected(context);
    }

    /**
     * @param listener click listener to keep.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Pulse the view by scaling it back and forth.
     */
    protected void startPulse(View spinnerView) {
        // Each cycle scales from 1 to this factor around the view's centre over 500 ms, then
        // reverses, repeating until the animation is cleared.
        float scale = RemoteConfig.getFloatDefault1_3();
        Animation anim = new ScaleAnimation(1, scale, 1, scale, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setFillAfter(true); // keep scale after animation
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        spinnerView.startAnimation(anim);
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void setLastShownTime(long lastShownTime) {

        LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) 84, new byte[]{}, new byte[]{}) + lastShownTime);

        // Written through the class name because the field is static and the parameter shadows it.
        RefreshingAdView.lastShownTime = lastShownTime;
    }
}

/*
 * Holds the state of one ad slot: the ad object of type T, the ViewGroup it is placed in, the
 * touch-tracking layout, status, count, revenue and several flags, plus a RefreshingAdView
 * listener. Almost every method simply reads or writes one field, and the three String getters
 * turn null into an empty string. The only method with logic, logTouchEvent, reads the last touch
 * point from the attached layout and logs it relative to the view's position and size. setMuted
 * and setAudioMuted write the same field, which isMuted and isAudioMuted both read.
 */
package app.ads.banner;

import android.view.ViewGroup;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.oxyTrue.widget.TouchInterceptLayout;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class AdSlot<T> {
    private RefreshingAdView listener;
    private static final String LOG_TAG = StringDecoder.decodeSeeded(new byte[]{}, (byte) -52, new byte[]{});
    private String placement;
    private String label;
    /**
     * Starts at -1 and keeps that value until setStatus is called.
     */
    private int status = -1;
    private T ad;
    private String text;
    private ViewGroup container;
    private int count = 0;
    /**
     * Starts at -1.0 and keeps that value until setRevenue is called.
     */
    private double revenue = -1.0;
    private boolean enabled = false;
    private boolean visible = false;
    private boolean loaded = false;
    /**
     * The only mute state: both setter pairs read and write this one field, so the audio and
     * non-audio variants can never differ.
     */
    private boolean muted = false;
    private String contentKey;
    private TouchInterceptLayout adView;

    public void setListener(RefreshingAdView l) {
        this.listener = l;
    }

    public String getPlacement() {
        // Callers get "" rather than null until a placement is set; getText and getLabel follow
        // the same rule.
        return this.placement == null ? "" : this.placement;
    }

    public void setMuted(boolean m) {
        this.muted = m;
    }

    public RefreshingAdView getListener() {
        return listener;
    }

    /**
     * Does nothing unless setAdView has supplied a layout. The type argument is used only to pick
     * a label through AdLoader.getTypeLabel for the debug line.
     */
    public void logTouchEvent( int type) {
        TouchInterceptLayout view = this.adView;
        if (view != null) {
            float tx = view.getTouchX();
            float ty = view.getTouchY();
            float vx = view.getX();
            float vy = view.getY();
            LogUtil.logVerbose(LOG_TAG,  StringDecoder.decodeSeeded(new byte[]{}, (byte) -52, new byte[]{}) + tx  +  StringDecoder.decodeSeeded(new byte[]{}, (byte) -52, new byte[]{}) + ty   +  StringDecoder.decodeLeading((byte) -52,  new byte[]{}, new byte[]{}) + vx   +  StringDecoder.decodeTrailing(new byte[]{},  new byte[]{}, (byte) -52) + vy );
            // The touch point is shifted by the view's own x and y to make it relative to the
            // view. For example, a touch at x 150 on a view at x 100 gives ax = 50.
            float ax = tx - vx;
            float ay = ty - vy;
            // Turns the offset into a fraction of the view's size, so 50 on a 200-wide view gives
            // rx = 0.25. With a width or height of 0, float division yields infinity or NaN
            // instead of throwing.
            float rx = ax / (float) view.getWidth();
            float ry = ay / (float) view.getHeight();
            LogUtil.logVerbose(LOG_TAG,  StringDecoder.decodeLeading((byte) -52,  new byte[]{}, new byte[]{}) + ax   +  StringDecoder.decodeLeading((byte) -52,  new byte[]{}, new byte[]{}) + ay   +  StringDecoder.decodeSeeded(new byte[]{}, (byte) -52, new byte[]{}) + view.getWidth()  +  StringDecoder.decodeSeeded(new byte[]{}, (byte) -52, new byte[]{}) + view.getHeight()  +  StringDecoder.decodeTrailing(new byte[]{},  new byte[]{}, (byte) -52) + rx  +  StringDecoder.decodeLeading((byte) -52,  new byte[]{}, new byte[]{}) + ry);
            LogUtil.logDebug( StringDecoder.decodeLeading((byte) -52,  new byte[]{}, new byte[]{}),  StringDecoder.decodeSeeded(new byte[]{}, (byte) -52, new byte[]{})  + AdLoader.getTypeLabel(type)  +  StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -52) + rx  +  StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -52) + ry );
        }
    }

    public void setAdView(TouchInterceptLayout v) {
        this.adView = v;
    }

    public String getText() {
        return this.text == null ? "" : this.text;
    }

    public void setAudioMuted(boolean m) {
        this.muted = m;
    }

    public int getStatus() {
        return status;
    }

    public void setContentKey(String key) {
        this.contentKey = key;
    }

    public String getContentKey() {
        return contentKey;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public void setContainer(ViewGroup c) {
        this.container = c;
    }

    public void setStatus(int s) {
        this.status = s;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public TouchInterceptLayout getAdView() {
        return adView;
    }

    public boolean isAudioMuted() {
        return muted;
    }

    public void setEnabled(boolean e) {
        this.enabled = e;
    }

    public void setLabel(String l) {
        this.label = l;
    }

    public void setLoaded(boolean l) {
        this.loaded = l;
    }

    public T getAd() {
        return ad;
    }

    public void setText(String t) {
        this.text = t;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setVisible(boolean v) {
        this.visible = v;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setRevenue(double r) {
        this.revenue = r;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setPlacement(String p) {
        this.placement = p;
    }

    public void setCount(int c) {
        this.count = c;
    }

    public String getLabel() {
        return this.label == null ? "" : this.label;
    }

    public int getCount() {
        return count;
    }

    public double getRevenue() {
        return revenue;
    }
}

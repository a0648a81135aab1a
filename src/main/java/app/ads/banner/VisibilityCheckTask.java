/*
 * Posted by MaxNativeAdRenderer.createAdView to check, once layout has happened, whether the icon
 * placeholder overlaps the media placeholder on screen. If they overlap, the media container is
 * removed from its parent layout. In either case a log entry records the outcome.
 */
package app.ads.banner;

import android.graphics.Rect;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class VisibilityCheckTask implements Runnable {
    final ImageView iconView;
    final FrameLayout mediaLayout;
    final MaxNativeAdRenderer renderer;
    final RelativeLayout parentLayout;

    VisibilityCheckTask(MaxNativeAdRenderer nativeAdRenderer, ImageView imageView, FrameLayout frameLayout, RelativeLayout relativeLayout) {
        this.renderer = nativeAdRenderer;
        this.iconView = imageView;
        this.mediaLayout = frameLayout;
        this.parentLayout = relativeLayout;
    }

    @Override
    public void run() {
        boolean intersected;
        int[] iconLocation = new int[2];
        int[] mediaLocation = new int[2];
        this.iconView.getLocationInWindow(iconLocation);
        this.mediaLayout.getLocationInWindow(mediaLocation);
        // Each rectangle is a view's window position plus its size. Rect.intersect is true only
        // for an overlap with positive area, so zero-sized views never count. Example: an icon at
        // (0,0) sized 48x48 and media at (0,0) sized 300x200 overlap; media at (0,60) does not,
        // since the icon ends at y=48.
        intersected = new Rect(iconLocation[0], iconLocation[1], iconLocation[0] + this.iconView.getWidth(), iconLocation[1] + this.iconView.getHeight()).intersect(new Rect(mediaLocation[0], mediaLocation[1], mediaLocation[0] + this.mediaLayout.getWidth(), mediaLocation[1] + this.mediaLayout.getHeight()));

        if (intersected) {
            // Removes the media view only while it is still a child of parentLayout, so if it was
            // already removed or moved, the tree is left unchanged.
            if (parentLayout != null && parentLayout.equals(this.mediaLayout.getParent())) {
                parentLayout.removeView(this.mediaLayout);
            }
            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
        } else {
            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49), StringDecoder.decodeLeading((byte) -49, new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Restarts an AnimationDrawable once, after the next layout pass of drAverIntention.iconView. On
 * its first callback the listener removes itself from that view's observer, then stops the
 * animation if it is running and starts it again.
 */
package forMet.raldeNor.dreAssociationUni;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class AnimationRestarter implements ViewTreeObserver.OnGlobalLayoutListener {
    final AnimationDrawable animation;
    AnimationRestarter(AnimationDrawable drawable) {
        animation = drawable;
    }

    @Override
    public void onGlobalLayout() {
        drAverIntention.iconView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Stopping first makes the following start() restart the sequence rather than leave the
        // running one as it is.
        if (animation.isRunning())
            animation.stop();
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -25,
                new byte[]{}, new byte[]{}),
                StringDecoder.decodeMiddle(new byte[]{}, (byte) -25,
                new byte[]{}));
        animation.start();
    }
}

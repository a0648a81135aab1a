/*
 * Links a fade animation to drAverIntention's shared state. At the start it fires the
 * dismissListener, if one is set. At the end it marks drAverIntention as loaded and schedules the
 * delayed fade-out of the layout together with drAverIntention's textView.
 */
package forMet.raldeNor.dreAssociationUni;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class FadeAnimationListener implements Animation.AnimationListener {
    final FrameLayout layout;

    FadeAnimationListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (drAverIntention.dismissListener != null) {
            drAverIntention.dismissListener.onDone();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogUtil.logWarn(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}));
        // loaded is set before fadeOutAfterDelay is called, so anything reached from that call
        // already sees it as true.
        drAverIntention.loaded = true;
        drAverIntention.fadeOutAfterDelay(layout, drAverIntention.textView);
    }

    /**
     * Repeats need no handling.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

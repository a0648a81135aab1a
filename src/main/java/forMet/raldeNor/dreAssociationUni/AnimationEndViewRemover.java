/*
 * Animation listener that, once an animation finishes, detaches the animated view, the shared text
 * container and the shared content image from the shared parent layout kept as static state in
 * drAverIntention. It then clears the static image reference.
 */
package forMet.raldeNor.dreAssociationUni;

import android.view.View;
import android.view.animation.Animation;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class AnimationEndViewRemover implements Animation.AnimationListener {
    private final View animatedView;

    AnimationEndViewRemover(View toAnimate) {
        this.animatedView = toAnimate;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -25, new byte[]{}));
        drAverIntention.parentLayout.removeView(drAverIntention.textContainer);
        drAverIntention.parentLayout.removeView(animatedView);
        drAverIntention.parentLayout.removeView(drAverIntention.contentImage);

        // Only the image reference is cleared; textContainer stays referenced after being removed
        // from the layout.
        drAverIntention.contentImage = null;

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

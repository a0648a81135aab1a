/*
 * Animation listener that, when the animation ends, removes the given view and the shared
 * background view from drAverIntention.parentLayout, then clears the static background reference.
 */
package forMet.raldeNor.dreAssociationUni;

import android.view.View;
import android.view.animation.Animation;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ViewRemovalAnimationListener implements Animation.AnimationListener {
    private final View view;

    ViewRemovalAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}),
                StringDecoder.decodeLeading((byte) -25, new byte[]{}, new byte[]{}));
        drAverIntention.parentLayout.removeView(view);
        drAverIntention.parentLayout.removeView(drAverIntention.backgroundView);
        // Only the background reference is cleared; the removed view stays held by this listener's
        // field.
        drAverIntention.backgroundView = null;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

/*
 * Animation listener that, on the first animation start, sets the shared drAverIntention.dismissed
 * flag and calls drAverIntention.dismissListener.onDone; end and repeat events do nothing.
 */
package forMet.raldeNor.dreAssociationUni;

import android.view.animation.Animation;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class AnimationStartListener implements Animation.AnimationListener {
    public void onAnimationEnd(Animation animation) {
    }

    AnimationStartListener() {
    }

    public void onAnimationStart(Animation animation) {
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 231, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 231, new byte[]{}, new byte[]{}) + drAverIntention.dismissed);
        // The flag makes onDone fire once, because later starts, even of another animation using
        // this listener, find dismissed already true.
        if (!drAverIntention.dismissed) {
            drAverIntention.dismissed = true;
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 231, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 231, new byte[]{}, new byte[]{}) + drAverIntention.dismissed);
            drAverIntention.dismissListener.onDone();
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Drives the splash progress bar from an animator whose values are pixel widths. Each update
 * resizes the progress image and shows a percentage of the owner's full bar width taken from
 * layouts[3]. The splash finishes once that percentage reaches 100 or a value of zero or less
 * arrives.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.animation.ValueAnimator;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final SplashScreen owner;

    ProgressAnimatorListener(SplashScreen splashView) {
        this.owner = splashView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int animatedWidth = (Integer) animator.getAnimatedValue();
        if (animatedWidth > 0) {
            // Percentage of the full bar width reached so far
            int percent = (int) (Math.ceil(((double) animatedWidth) * 100.0d / ((double) owner.layouts[3].size)));
            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[0], (byte) -10, new byte[0]), String.format(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) -10), percent));
            if (owner.progressText != null) {
                owner.progressText.setText(percent + StringDecoder.decodeLeading((byte) -10, new byte[0], new byte[0]));
            }
            owner.progressImage.getLayoutParams().width = animatedWidth;
            owner.progressImage.requestLayout();
            if (percent >= 100) {
                owner.finishSplash();
                return;
            }
            return;
        }
        owner.finishSplash();
    }
}

/*
 * Drives a splash screen's progress image width from an integer value animator, re-laying it out
 * on each update.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.animation.ValueAnimator;

class WidthAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashScreen holder;

    WidthAnimationListener(SplashScreen frameLoader) {
        this.holder = frameLoader;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (holder.progressImage != null) {
            final int fraction = (Integer) animation.getAnimatedValue();
            // Values of zero or below are skipped, so the image keeps its last positive width.
            if (fraction > 0) {
                holder.progressImage.getLayoutParams().width = fraction;
                holder.progressImage.requestLayout();
            }
        }
    }
}

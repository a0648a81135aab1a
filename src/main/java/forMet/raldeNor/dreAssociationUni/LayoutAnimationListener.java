package forMet.raldeNor.dreAssociationUni;

import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * A listener for an animation of the {@link #animatedLayout}. It notifies the dismiss listener
 * when the animation starts and hands the layout on when the animation ends.
 */
class LayoutAnimationListener implements Animation.AnimationListener {

    final FrameLayout animatedLayout;

    /**
     * Layout animation listener.
     *
     * @param animatedLayout The layout being animated.
     */
    LayoutAnimationListener(final FrameLayout animatedLayout) {
        this.animatedLayout = animatedLayout;
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public void onAnimationStart(final Animation animation) {
        drAverIntention.dismissListener.onDone();
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        drAverIntention.loaded = true;
        drAverIntention.fadeOutAfterDelay(animatedLayout, drAverIntention.contentImage);
    }
}

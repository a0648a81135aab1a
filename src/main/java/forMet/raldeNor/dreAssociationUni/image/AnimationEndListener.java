/*
 * Dismisses the held progress popup when an animation finishes, ignoring start and repeat events.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final ProgressPopup holder;

    AnimationEndListener(ProgressPopup popupHolder) {
        this.holder = popupHolder;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Runs only after the animation has fully played, so the popup stays visible until then.
     */
    public void onAnimationEnd(Animation animation) {
        holder.dismiss();
    }
}

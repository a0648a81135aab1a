/*
 * Animation listener that ends the owning SplashScreen's splash when the animation finishes; start
 * and repeat events are ignored.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener {

    final SplashScreen owner;

    FadeOutListener(SplashScreen splashView) {
        this.owner = splashView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.finishSplash();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

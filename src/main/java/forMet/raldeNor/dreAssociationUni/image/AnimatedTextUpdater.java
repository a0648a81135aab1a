/*
 * Drives a typewriter-style reveal: on each animation frame the host's title text is set to the
 * subtitle cut from index 0 to the animator's current value.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.animation.ValueAnimator;

 class AnimatedTextUpdater implements android.animation.ValueAnimator.AnimatorUpdateListener {
        final SplashScreen host;

        AnimatedTextUpdater(SplashScreen splashScreen) {
            super();
            this.host = splashScreen;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
             // The cast requires an animator built with int values; a float animator would throw
             // ClassCastException here.
             int intValue =  (Integer) valueAnimator.getAnimatedValue();
            host.titleText.setText(SplashScreen.safeSubstring(host.subtitle, 0, intValue));
        }
 }

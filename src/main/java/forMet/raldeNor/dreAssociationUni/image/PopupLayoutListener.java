/*
 * Waits for the splash screen's frame view to be laid out, then restarts its frame animation and
 * logs a verbose message.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.view.ViewTreeObserver;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SplashScreen holder;

    PopupLayoutListener(SplashScreen frameLoader) {
        this.holder = frameLoader;
    }

    // Restarts the frame animation once the view has been laid out
    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this run only once, since global layout fires again on every
        // later layout pass.
        holder.frameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A running animation is stopped first so the start call below begins it afresh.
        if (holder.frameAnimation.isRunning())
            holder.frameAnimation.stop();
        LogUtil.logVerbose(
                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 91),
                StringDecoder.decodeLeading((byte) 91, new byte[]{}, new byte[]{})
        );
        holder.frameAnimation.start();
    }
}

/*
 * Turns a double tap on a zoom view into a zoom step posted about one frame later and centred on
 * the tap point.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final ZoomImageView zoomView;

    DoubleTapListener(ZoomImageView zoomImageView) {
        this.zoomView = zoomImageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // While a fit is pending, further double taps are consumed without posting another step.
        if (zoomView.needsFit)
            return true;

        float x = e.getX();
        float y = e.getY();

        // Below minScale the step zooms to minScale; otherwise it targets the current scale.
        if (zoomView.getCurrentScale() < ZoomImageView.minScale) {
            zoomView.postDelayed(new ZoomStep(zoomView, ZoomImageView.minScale, x, y), 16);
            zoomView.needsFit = true;
        } else {
            zoomView.postDelayed(new ZoomStep(zoomView, zoomView.currentScale, x, y), 16);
            zoomView.needsFit = true;
        }

        return true;
    }
}

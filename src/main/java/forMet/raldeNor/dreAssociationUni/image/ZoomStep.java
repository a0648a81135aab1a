/*
 * Animates a ZoomImageView toward a target scale in small multiplicative steps about a fixed
 * pivot. The constructor picks zoom-in or zoom-out by comparing the current scale with the target.
 * Each run applies one step, corrects the translation and updates the image matrix. It reposts
 * itself every 16 ms until the target is reached or passed, then snaps exactly to it.
 */
package forMet.raldeNor.dreAssociationUni.image;

 class ZoomStep implements Runnable {
     static final float ZOOM_IN_FACTOR = 1.07f;
     static final float ZOOM_OUT_FACTOR = 0.93f;
     private float scaleFactor;
     private float pivotX;
     private float pivotY;
     private float targetScale;
     final ZoomImageView imageView;

     public ZoomStep(ZoomImageView zoomImageView, float scale, float x, float y) {
        imageView = zoomImageView;
        targetScale = scale;
        pivotX = x;
        pivotY = y;
        // Equal current and target scales select zoom-out, so the first run overshoots downward
        // and then snaps back.
        if (zoomImageView.getCurrentScale() < targetScale) {
            scaleFactor = ZOOM_IN_FACTOR;
            return;
        }
        scaleFactor = ZOOM_OUT_FACTOR;
    }

    @Override
    public void run() {
        imageView.matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
        imageView.fixTranslation();
        imageView.setImageMatrix(imageView.matrix);
         float currentScale = imageView.getCurrentScale();
        // Target reached or passed: snap to the exact target scale and stop
        if ((scaleFactor <= 1.0f || currentScale >= targetScale) && (scaleFactor >= 1.0f || targetScale >= currentScale)) {
             // The ratio undoes any overshoot: a target of 2.0 reached as 2.05 gets a 2.0/2.05 ≈
             // 0.976 correction.
             float scale = targetScale / currentScale;
            imageView.matrix.postScale(scale, scale, pivotX, pivotY);
            imageView.fixTranslation();
            imageView.setImageMatrix(imageView.matrix);
            imageView.needsFit = false;
            return;
        }
        // A 16 ms delay gives roughly one step per frame at 60 Hz.
        imageView.postDelayed(this, 16);
    }
}

/*
 * Shows a loaded bitmap in the host's progress image, wrapped in a BitmapDrawable built from the
 * host activity's resources so its size follows the screen density.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

 class ImageDrawableCallback implements BitmapCallback {
        final SplashScreen host;

        ImageDrawableCallback(SplashScreen splashScreen) {
            super();
            this.host = splashScreen;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            // A null bitmap is ignored, so the progress view keeps whatever image it already
            // shows.
            if (bitmap != null) {
                LogUtil.logVerbose(
                        StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) 91),
                        StringDecoder.decodeLeading( (byte) 91,  new byte[]{},  new byte[]{}) +  bitmap.toString());
                host.progressImage.setImageDrawable(new BitmapDrawable(host.activity.getResources(), bitmap));
            }
        }
 }

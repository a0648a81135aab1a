/*
 * Fills one given ImageView from a bitmap load. A bitmap becomes a BitmapDrawable built from the
 * host activity's resources, while a null result leaves the view's image unchanged and gives it a
 * solid background color instead.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

 class ImageViewCallback implements BitmapCallback {
        final ImageView view;
        final SplashScreen host;

        ImageViewCallback(SplashScreen splashScreen, ImageView imageView) {
            super();
            this.host = splashScreen;
            this.view = imageView;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            if (bitmap == null) {
                // Color.parseColor throws IllegalArgumentException if the decoded string is not a
                // valid color, which would escape this callback.
                view.setBackgroundColor(Color.parseColor(StringDecoder.decodeLeading( (byte) 91,  new byte[]{},  new byte[]{})));
            } else {
                LogUtil.logVerbose(StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) 91),
                        StringDecoder.decodeLeading((byte) 91,  new byte[]{},  new byte[]{}) +  view.toString());
                view.setImageDrawable(new BitmapDrawable(host.activity.getResources(), bitmap));
            }
        }
 }

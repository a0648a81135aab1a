/*
 * Sets the host's bottom image from a bitmap load, using a BitmapDrawable when a bitmap arrives.
 * When the load yields null, it falls back to a drawable resource looked up by name in the app's
 * own package.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

 class ResourceImageCallback implements BitmapCallback {
        final SplashScreen host;

        ResourceImageCallback(SplashScreen splashScreen) {
            super();
            this.host = splashScreen;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            int identifier;
            if (bitmap == null) {
                LogUtil.logVerbose(
                        StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) 91),
                        StringDecoder.decodeSeeded(new byte[]{}, (byte) 91, new byte[]{}));
                // getIdentifier resolves a resource by name and type within the given package and
                // returns 0 when nothing matches, and that 0 is passed to setImageResource
                // unchecked.
                identifier = host.activity.getResources().getIdentifier(
                         StringDecoder.decodeLeading((byte) 91,  new byte[]{},  new byte[]{}),
                        StringDecoder.decodeSeeded(new byte[]{}, (byte) 91, new byte[]{}),
                        host.activity.getPackageName());
                host.bottomImage.setImageResource(identifier);
            } else {
                LogUtil.logVerbose(StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) 91),
                        StringDecoder.decodeSeeded(new byte[]{}, (byte) 91, new byte[]{}) +  bitmap.toString());
                // A BitmapDrawable built with the activity's resources takes the screen density
                // into account when sizing the bitmap.
                host.bottomImage.setImageDrawable(new BitmapDrawable(host.activity.getResources(), bitmap));
            }
        }
 }

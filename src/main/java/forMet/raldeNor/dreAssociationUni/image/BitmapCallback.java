package forMet.raldeNor.dreAssociationUni.image;

import android.graphics.Bitmap;

 /**
  * One-method callback for a loaded bitmap; the implementations here check it for null.
  */
 interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
 }

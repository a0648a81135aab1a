/*
 * Callback that puts a loaded bitmap into the owning splash screen's background view, wrapping it
 * as a drawable with the owner activity's resources.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class BitmapLoadListener implements BitmapCallback {

    final SplashScreen owner;

    BitmapLoadListener(SplashScreen splashView) {
        this.owner = splashView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the current background unchanged.
        if (bitmap != null) {
            this.owner.backgroundView.setImageDrawable(new BitmapDrawable(this.owner.activity.getResources(), bitmap));
        }
    }
}

package forMet.eaAccuracyPleasant.util.imageloader;

import android.view.View;

public abstract class ImageListener {

    /**
     * Called after the bitmap has been set on the view.
     * 
     * @param view
     */
    public void onLoaded(View view) {
        return;
    }

    /**
     * Called when fetching the image fails.
     */
    public void onError(String url, String reason) {
        return;
    }

    /**
     * Called before the view starts loading.
     * 
     * @param view
     */
    public void onLoading(View view) {
        return;
    }

}

/*
 * Loads one bitmap for a view off the main thread. It checks the memory cache first, then decodes
 * at the requested size, and caches the decoded bitmap when the shared config allows it. Back on
 * the main thread it removes itself from the loader's task list, shows and reports any non-null
 * bitmap, and removes the progress placeholder. The placeholder flag and the target size are
 * captured when the task is built, so later changes to the shared config do not affect this
 * request.
 */
package forMet.eaAccuracyPleasant.util.imageloader;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

class LoadTask extends AsyncTask<Void, Void, Bitmap> {

    private final ImageLoader loader;
    private final View view;
    private final String url;
    // the display call's own settings: it restores the shared config before this task ends
    private final boolean useProgress = ImageLoader.config.useProgressPlaceholder;
    private final int reqWidth = ImageLoader.config.reqWidth;
    private final int reqHeight = ImageLoader.config.reqHeight;

    LoadTask(ImageLoader loader, View view, String url) {
        this.loader = loader;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        Bitmap bitmap = loader.getFromMemory(url);
        if (bitmap == null) {
            bitmap = loader.decodeBitmap(url, reqWidth, reqHeight);
            // cacheDecoded is read from the shared config when the task runs, not captured at
            // construction.
            if (bitmap != null && ImageLoader.config.cacheDecoded) {
                loader.putToMemory(url, bitmap);
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        loader.tasks.remove(this);
        if (bitmap != null) {
            loader.setViewBitmap(view, bitmap);
            loader.notifyLoaded(view);
        }
        // The captured placeholder flag is swapped in for the removeProgress call so that it sees
        // this request's setting, and the shared value is put back afterwards.
        boolean shared = ImageLoader.config.useProgressPlaceholder;
        ImageLoader.config.useProgressPlaceholder = useProgress;
        loader.removeProgress(view, url);
        ImageLoader.config.useProgressPlaceholder = shared;
    }
}

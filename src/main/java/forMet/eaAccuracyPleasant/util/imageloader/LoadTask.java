package forMet.eaAccuracyPleasant.util.imageloader;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

class LoadTask extends AsyncTask<Void, Void, Bitmap> {

    private final ImageLoader loader;
    private final View view;
    private final String url;

    LoadTask(ImageLoader loader, View view, String url) {
        this.loader = loader;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loader.getBitmap(url);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        loader.tasks.remove(this);
        if (bitmap != null) {
            loader.setViewBitmap(view, bitmap);
            loader.notifyLoaded(view);
        }
        loader.removeProgress(view, url);
    }
}

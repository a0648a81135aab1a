package forMet.eaAccuracyPleasant.util.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import codec.StringDecoder;

import forMet.raldeNor.dreAssociationUni.cache.FileCrypto;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.util.imageloader.common.BitmapDecoder;
import forMet.eaAccuracyPleasant.util.imageloader.common.ImageUtils;
import forMet.eaAccuracyPleasant.util.imageloader.common.MemoryCache;

import java.util.HashSet;
import java.util.Set;

/**
 * The primary class for loading images from the network and from local files.
 */
public class ImageLoader {

    private static Context context = null;
    Set<LoadTask> tasks;
    private MemoryCache memoryCache;
    public static ImageConfig config;

    private ImageFetcher fetcher;

    private static ImageLoader instance = null;

    private ImageLoader(ImageConfig config, Context context) {
        ImageLoader.config = config;
        fetcher = new DefaultFetcher(config, context);
        memoryCache = new MemoryCache(ImageLoader.config.memoryCacheSize);
        tasks = new HashSet<LoadTask>();
    }

    public synchronized static ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance  = new ImageLoader(new ImageConfig(), context);
            ImageLoader.context = context;
        }
        return instance;
    }

    public void setConfig(ImageConfig config) {
        ImageLoader.config = config;
        fetcher = new DefaultFetcher(config, context);
    }

    public void showBitmap(ImageView imageView, Bitmap bmp) {
        imageView.setImageBitmap(bmp);
    }

    public void showBitmapRounded(ImageView imageView, Bitmap bmp, int radius) {
        Bitmap rounded = ImageUtils.round(radius, bmp);
        imageView.setImageBitmap(rounded);
    }

    /**
     * If {@link ImageConfig#useProgressPlaceholder} is set to true, a progress
     * circle is shown in place of the view while the image is loading.
     */
    public void display(View view, String url) {
        if (true == config.useProgressPlaceholder)
            showProgress(view, url);
        else
            loadImage(view, url);
    }

    /**
     * A convenient alternative if you only want to use progress temporary.
     */
    public void displayWithProgress(View view, String url, boolean useProgress) {
        boolean prev = config.useProgressPlaceholder;
        config.useProgressPlaceholder = useProgress;
        if (true == useProgress)
            showProgress(view, url);
        else
            loadImage(view, url);
        config.useProgressPlaceholder = prev;
    }

    /**
     * Overrides the requested size for this call only.
     */
    public void displayResized(View view, String url, int reqWidth, int reqHeight) {
        int width = config.reqWidth;
        int height = config.reqHeight;
        config.reqWidth = reqWidth;
        config.reqHeight = reqHeight;
        display(view, url);
        config.reqWidth = width;
        config.reqHeight = height;
    }

    public void displayWithPlaceholder(View view, String url, Bitmap placeholder) {
        Bitmap savedPlaceholder = config.placeholderBitmap;
        config.placeholderBitmap = placeholder;
        display(view, url);
        config.placeholderBitmap = savedPlaceholder;
    }

    /**
     * Fetches the image and decodes it within the given bounding box.
     * 
     * @param url
     *            image url or local file path
     * @param reqWidth
     *            specify the bounding box's size
     * @param reqHeight
     */
    public Bitmap decodeBitmap(String url, int reqWidth, int reqHeight) {
        byte[] bytes = fetcher.fetchBytes(url);
        if (bytes != null) {
            return BitmapDecoder.decode(bytes, 0, bytes.length, reqWidth, reqHeight);
        }
        return null;
    }

    /**
     * Returns the bitmap that the fetcher has cached for the url.
     */
    public Bitmap fetchBitmap(String url) {
        return fetcher.fetchBitmap(url);
    }

    private void showProgress(View view, String url) {
        ProgressBar progress = new ProgressBar(view.getContext());
        
        try {
            ViewGroup parent = (ViewGroup)view.getParent();
            
            // a progress bar for this url is already shown
            if (parent.findViewWithTag(url) != null)
                return;

            // insert the progress bar at the view's position, then hide the view
            for (int i=0; i < parent.getChildCount(); i++) {
                if (view.equals(parent.getChildAt(i))) {
                    parent.addView(progress, i);
                    break;
                }
            }

            progress.setTag(url);
            view.setVisibility(View.GONE);
        } catch (ClassCastException | NullPointerException e) {
            // no parent yet, or it is not a ViewGroup: load without progress
        }
        loadImage(view, url);
    }

    final void removeProgress(View view, String url) {
        if (true == config.useProgressPlaceholder) {
            try {
                ViewGroup parent = (ViewGroup)view.getParent();
                parent.removeView(parent.findViewWithTag(url));
            } catch (ClassCastException | NullPointerException e) {
                // no parent, or it is not a ViewGroup: nothing to remove
            } finally {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    final void notifyLoaded(View view) {
        if (config.listener != null)
            config.listener.onLoaded(view);
    }

    private void notifyLoading(View view) {
        if (config.listener != null)
            config.listener.onLoading(view);
    }

    final void setViewBitmap(View view, Bitmap bmp) {
        if (view instanceof ImageView)
            ((ImageView)view).setImageBitmap(bmp);
        else
            view.setBackgroundDrawable(new BitmapDrawable(bmp));
    }

    final void logMessage(String msg) {
        LogUtil.logWarn(msg);
    }

    private void loadImage(View view, String url) {
        notifyLoading(view);

        String key = FileCrypto.hashString(url);
        Bitmap bmp = memoryCache.get(key);
        if (bmp != null) {
            setViewBitmap(view, bmp);
            notifyLoaded(view);
            logMessage(StringDecoder.decodeLeading((byte) -49, new byte[]{}, new byte[]{}) + url);
            removeProgress(view, url);
            return;
        }

        setViewBitmap(view, config.placeholderBitmap);
        LoadTask task = new LoadTask(this, view, url);
        tasks.add(task);
        task.execute();
    }

    /**
     * Returns the bitmap from the memory cache, or fetches it and decodes it with the
     * configured size, storing it in the memory cache when {@link ImageConfig#cacheDecoded} is set.
     * 
     * @param url
     */
    public Bitmap getBitmap(String url) {
        Bitmap result = getFromMemory(url);
        if (result == null) {
            byte[] bytes = fetcher.fetchBytes(url);
            if (bytes != null)
                result = BitmapDecoder.decode(bytes, 0, bytes.length, config.reqWidth, config.reqHeight);

            if (result != null && true == config.cacheDecoded) {
                putToMemory(url, result);
                logMessage(StringDecoder.decodeSeeded(new byte[]{}, (byte) -49, new byte[]{}) + url);
            }
        }
        return result;
    }

    public void setPlaceholder(Bitmap placeholder) {
        config.placeholderBitmap = placeholder;
    }

    public void setMemoryCacheSize(int maxSize) {
        config.memoryCacheSize = maxSize;
    }

    public void setFetcher(ImageFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void setSize(int width, int height) {
        config.reqWidth = width;
        config.reqHeight = height;
    }

    /**
     * See {@link ImageConfig#diskCachePath} for disk cache
     */
    public void setDiskCachePath(String path) {
        config.diskCachePath = path;
    }

    public void setCacheDecoded(boolean value) {
        config.cacheDecoded = value;
    }

    public void setDiskCacheEnabled(boolean enabled) {
        config.diskCacheEnabled = enabled;
    }

    /**
     * Search cached items by url
     * 
     * @param url
     *            Should provide the original url
     */
    public Bitmap getFromMemory(String url) {
        // the key is md5 string of image url
        return memoryCache.get(FileCrypto.hashString(url));
    }

    public void putToMemory(String url, Bitmap bitmap) {
        memoryCache.put(FileCrypto.hashString(url), bitmap);
    }

    /**
     * Just cancel tasks, but will do nothing about memory and disk caches.
     */
    public void cancelAll() {
        for (LoadTask task : tasks)
            task.cancel(true);
        tasks.clear();
    }
}

package forMet.eaAccuracyPleasant.util.imageloader.common;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCache {

    private final LruCache<String, Bitmap> cache;

    // maxSize in kilobytes
    public MemoryCache(int maxSize) {
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}

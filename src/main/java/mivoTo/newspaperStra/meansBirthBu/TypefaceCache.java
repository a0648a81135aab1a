/*
 * Loads each typeface once per path and returns the same object afterwards. Paths starting with a
 * decoded prefix are read from the file system, others from the app's assets.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;
import android.graphics.Typeface;

import codec.StringDecoder;

import java.util.HashMap;

public class TypefaceCache {
    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();
    /**
     * Synchronized on the class so two threads asking for an uncached path do not both load and
     * store it.
     */
    public synchronized static Typeface getTypeface(Context c, String assetPath) {
        if (!cache.containsKey(assetPath)) {
            if (assetPath.startsWith(StringDecoder.decodeSeeded(
                    new byte[]{},
                    (byte) -6,
                    new byte[]{}))) {
                // A load that throws stores nothing, so the next call tries again.
                cache.put(assetPath, Typeface.createFromFile(assetPath));
            } else {
                cache.put(assetPath, Typeface.createFromAsset(c.getAssets(), assetPath));
            }
        }
        return cache.get(assetPath);
    }
}

package forMet.eaAccuracyPleasant.util.imageloader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import codec.StringDecoder;

@SuppressLint("NamingConventionWarning")
public final class ImageConfig {

    public final static int MAX_INT = Integer.MAX_VALUE;;

    public final boolean enabled = true;

    /** Default HTTP connect timeout in milliseconds */
    public int connectTimeout = 5000;

    /** Bounding box that fetched bitmaps are decoded to */
    public int reqWidth = 300;
    public int reqHeight = 290;

    /** Shows a progress circle in place of the view while the image is loading */
    public boolean useProgressPlaceholder = false;

    /** Set to false to keep decoded bitmaps out of the memory cache */
    public boolean cacheDecoded = true;

    /** This placeholder is used for pending image */
    public Bitmap placeholderBitmap;

    /** Location where the disk cache is stored */
    public String diskCachePath = StringDecoder.decodeLeading((byte) 87, new byte[]{}, new byte[]{});

    /** Set to false to disable disk cache */
    public boolean diskCacheEnabled = true;

    /** Disk cache max size */
    public int diskCacheSize = 10 * 1024 * 1024;

    /** Memory cache size, in kilobytes: an eighth of the heap, so it evicts before the heap runs out */
    public int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);

    public ImageListener listener;

}

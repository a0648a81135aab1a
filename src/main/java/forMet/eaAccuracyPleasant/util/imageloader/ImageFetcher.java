package forMet.eaAccuracyPleasant.util.imageloader;

import android.graphics.Bitmap;

/**
 * An interface for customizing image fetching method.
 * <p>Extend {@link DefaultFetcher} will be the simplest way to get yourself a custom fetcher.
 */
public interface ImageFetcher {

    /**
     * Returns the cached bitmap for the url.
     * 
     * @param url
     */
    public Bitmap fetchBitmap(String url);

    /**
     * Retrieve raw-bytes of an image in-memory
     * 
     * @param url resource to be fetched
     * @return the bytes
     */
    public byte[] fetchBytes(String url);

}

/*
 * Fetches image bytes for a location: fetchBytes first checks the disk cache under the hashed
 * location when it is enabled, and on a miss sends the location to downloadUrl or to readFile.
 * Both loaders read the whole stream, then cacheBytes decodes the bytes to the configured size and
 * stores the bitmap under the same hashed key, so later fetchBitmap and disk-cache lookups find
 * it. Failures are passed to the config's listener and yield null.
 */
package forMet.eaAccuracyPleasant.util.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.image.cache.BitmapDiskCache;
import forMet.eaAccuracyPleasant.util.logging.StringUtils;
import forMet.raldeNor.dreAssociationUni.cache.FileCrypto;
import forMet.eaAccuracyPleasant.util.logging.FileUtils;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.util.imageloader.common.BitmapDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * The default bitmap fetcher: reads images from the disk cache, from the network
 * or from local files.
 * <p>Extend this class to customize fetching.
 */
public class DefaultFetcher implements ImageFetcher {

    /**
     * Read on every call, so later changes to its size, timeout or cache flags affect later
     * fetches.
     */
    private ImageConfig config;
    private BitmapDiskCache diskCache;

    public DefaultFetcher(ImageConfig config, Context context) {
        this.config = config;
        // Path and size are read only here, so later config changes to them do not reach this
        // cache.
        this.diskCache = new BitmapDiskCache(config.diskCachePath, config.diskCacheSize, context);
    }

    private void logMessage(String msg) {
        LogUtil.logWarn(msg);
    }

    @Override
    public Bitmap fetchBitmap(String url) {
        // Only looks in the disk cache under the hashed url and never loads from the network or a
        // file.
        return diskCache.getBitmap(FileCrypto.hashString(url));
    }

    private void notifyError(String url, Exception e) {
        // The listener is optional, and errors are dropped when none is set.
        if (config.listener != null)
            config.listener.onError(url, e.getMessage());
    }

    private void cacheBytes(String url, byte[] bytes) {
        if (true == config.diskCacheEnabled) {
            // Decoded to reqWidth x reqHeight before storing, so the disk cache holds a resized
            // bitmap rather than the fetched bytes.
            Bitmap bmp = BitmapDecoder.decode(bytes, 0, bytes.length, config.reqWidth, config.reqHeight);
            diskCache.put(FileCrypto.hashString(url), bmp);
        }
    }

    private byte[] readFile(String filePath) {
        byte[] result = null;
        FileInputStream fis = null;
        
        try {
            fis = new FileInputStream(filePath);
            result = FileUtils.readBytes(fis);
            // Keyed by the hash of the file path, the same key fetchBytes looks up.
            cacheBytes(filePath, result);
            logMessage(filePath + StringDecoder.decodeSeeded(new byte[]{}, (byte) -83, new byte[]{}));
        } catch (FileNotFoundException e) {
            notifyError(filePath, e);
        } finally {
            // Runs whether reading succeeded or not.
            FileUtils.closeQuietly(fis);
        }
        return result;
    }

    private byte[] downloadUrl(String address) {
        byte[] result = null;
        HttpURLConnection connection = null;
        
        try {
            URL url = new URL(address);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            // With the default 5000 ms connect timeout, reads may take up to 10000 ms.
            connection.setReadTimeout(2 * config.connectTimeout);
            connection.setRequestMethod(StringDecoder.decodeSeeded(new byte[]{}, (byte) -83, new byte[]{}));
            connection.setDoInput(true);
            connection.connect();
            result = FileUtils.readBytes(connection.getInputStream());
            cacheBytes(address, result);
            logMessage(address + StringDecoder.decodeSeeded(new byte[]{}, (byte) -83, new byte[]{}));
        } catch (Exception e) {
            // Any failure, including a malformed address, is reported here and leaves result null.
            notifyError(address, e);
        } finally {
            // The connection is still null if the address could not be parsed or opened.
            if (connection != null)
                connection.disconnect();
        }

        return result;
    }

    @Override
    public byte[] fetchBytes(String location) {
        // An empty location returns null without touching the cache or the listener.
        if (true == StringUtils.isEmpty(location))
            return null;

        byte[] result = null;

        if (true == config.diskCacheEnabled) {
            result = diskCache.getBytes(FileCrypto.hashString(location));
            if (result != null)
                logMessage(location + StringDecoder.decodeSeeded(new byte[]{}, (byte) -83, new byte[]{}));
        }

        // Reached on a cache miss or when the cache is disabled; the prefix test ignores case and
        // surrounding whitespace.
        if (result == null)
            if (true == location.trim().toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decodeLeading((byte) -83, new byte[]{}, new byte[]{})))
                result = downloadUrl(location);
            else
                result = readFile(location);

        return result;
    }

}

/*
 * Stores bitmaps as compressed files in one directory and reads them back as bitmaps or raw bytes,
 * keeping an access-ordered in-memory index from key to file path. put compresses a bitmap to a
 * path built from the directory, a hashed name prefix and the URL-encoded key, records it, then
 * evicts the least recently used entries past a count or byte limit. Lookups check the index first
 * and, on a miss, adopt a file already on disk at the built path, so files left by an earlier
 * instance are found again. The static maxSize and appContext are overwritten by each constructor
 * and shared by every instance.
 */
package forMet.eaAccuracyPleasant.image.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.logging.FileUtils;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

@SuppressLint("NamingConventionWarning")
public final class BitmapDiskCache
{
    private static final String LOG_TAG = StringDecoder.decodeSeeded(new byte[] {}, (byte) 61, new byte[] {});

    private static final String filePrefix = StringDecoder.decodeLeading((byte) 61, new byte[] {}, new byte[] {});

    /**
     * Used by deleteFiles so that only names starting with the uniqueName prefix are removed and
     * other files in the directory survive.
     */
    private static final FilenameFilter CACHE_FILE_FILTER = new CacheFileFilter();

    private final File cacheDir;

    /**
     * Static, so the value from the most recent constructor call drives eviction in every
     * instance.
     */
    private static long maxSize;
    private static final int INITIAL_CAPACITY = 32;
    private static final float LOAD_FACTOR = 0.75f;
    /**
     * evictIfNeeded removes at most this many entries per call, so one put can leave the cache
     * over its limits until later puts.
     */
    private static final int EVICT_BATCH = 4;

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 8;
    private final int bufferSize = DEFAULT_BUFFER_SIZE;
    private int quality = 70;

    /**
     * Access-ordered (third argument true): get and put move a key to the end, so iteration starts
     * at the least recently used key, which eviction relies on; compound steps also lock on this
     * map.
     */
    private final Map<String, String> index;
    private int entryCount = 0;
    /**
     * Running sum of recorded file lengths, lowered on eviction and reset by clear.
     */
    private int totalBytes = 0;

    static Context appContext = null;

    public BitmapDiskCache(String dirName, Context context)
    {
        // Default limit is 16 * 1024 * 1024 = 16,777,216 bytes.
        this(dirName, 16 * 1024 * 1024, context);
    }

    public BitmapDiskCache(String dirName, long maxSize, Context context)
    {
        index = Collections.synchronizedMap(new LinkedHashMap<String, String>(INITIAL_CAPACITY, LOAD_FACTOR, true));
        cacheDir = FileUtils.getAppDir(dirName);
        BitmapDiskCache.maxSize = maxSize;
        appContext = context;
    }

    /**
     * Path is the directory, a separator, the uniqueName prefix, then the key with a substring
     * removed and URL-encoded; returns null if the encoding is unsupported.
     */
    public static String buildCachePath(File cacheDir, String url) {
        try {
            return cacheDir.getAbsolutePath() + File.separator + uniqueName(appContext, filePrefix) + URLEncoder.encode(url.replace(StringDecoder.decodeLeading((byte) 61, new byte[] {}, new byte[] {}), ""), StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 61));
        } catch (final UnsupportedEncodingException ignored) {
            return null;
        }
    }

    private static void deleteFiles(File parentDir) {
        File[] list = parentDir.listFiles(CACHE_FILE_FILTER);
        // listFiles returns null when the directory does not exist
        if (list == null)
            return;
        for (int i = 0; i < list.length; i++)
            list[i].delete();
    }

    public String getCachePath(String key) {
        return buildCachePath(cacheDir, key);
    }

    public static void clearCache(Context context, final String dirName) {
        File cacheDir = getDiskCacheDir(context, dirName);
        deleteFiles(cacheDir);
    }

    /**
     * Deletes only filter-matched files, then resets the index and both counters so they agree
     * with the emptied directory.
     */
    public void clear() {
        deleteFiles(cacheDir);
        index.clear();
        entryCount = 0;
        totalBytes = 0;
    }

    /**
     * entryCount comes from the map size, so re-recording a key does not raise the count, while
     * totalBytes adds the file length on every call.
     */
    private void recordEntry(String key, String path) {
        index.put(key, path);
        entryCount = index.size();
        totalBytes += new File(path).length();
    }

    /**
     * Digests the string's default-charset bytes and hex-encodes them; returns "" if the digest
     * cannot be made.
     */
    public static String md5(String string) {
        String md5Hex = "";
        try {
            byte[] hash = MessageDigest.getInstance(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 61)).digest(string.getBytes());
            StringBuilder hashString = new StringBuilder();
            for (byte b : hash) {
                // Masking makes the byte unsigned: byte -1 becomes 255 and gives "ff" rather than
                // "ffffffff".
                String hex = Integer.toHexString(b & 0xFF);
                // Pads single digits, e.g. 0x0a gives "a" and is written as "0a", so every byte
                // yields exactly two characters.
                if (hex.length() == 1) {
                    hashString.append('0');
                }
                hashString.append(hex);
            }
            md5Hex = hashString.toString();
        } catch (Exception errMD5) {
            LogUtil.logDebug(LOG_TAG, errMD5.getMessage());
        }
        return md5Hex;
    }

    public static String packageHash(Context context) {
        String packageHash = "";
        try {
            packageHash = md5(context.getPackageName());
        } catch (Exception errMD5) {
            LogUtil.logDebug(LOG_TAG, errMD5.getMessage());
        }
        return packageHash;
    }

    public static File getDiskCacheDir(Context context, final String dirName) {
        // Uses the external cache directory when the storage state matches the decoded value or
        // external storage is not removable, otherwise the internal cache directory.
        final String cachePath = (Environment.getExternalStorageState().equals(StringDecoder.decodeSeeded(new byte[] {}, (byte) 61, new byte[] {})) || !isExternalRemovable()) ? getExternalCacheDirectory(context).getPath() : context.getCacheDir().getPath();

        return new File(cachePath + File.separator + dirName);
    }

    private void evictIfNeeded() {
        // Stops as soon as both the 8192-entry and maxSize limits are met or EVICT_BATCH entries
        // have gone.
        for (int i = 0; i < EVICT_BATCH && (entryCount > 8192 || totalBytes > maxSize); i++) {
            Iterator<Map.Entry<String, String>> it = index.entrySet().iterator();
            // The first entry in access order is the one least recently read or written.
            Map.Entry<String, String> toEvict = it.next();
            File f = new File(toEvict.getValue());
            // Length is read before the delete, since the file no longer has a length afterwards.
            long fileBytes = f.length();
            index.remove(toEvict.getKey());
            f.delete();
            entryCount = index.size();
            totalBytes -= fileBytes;
        }
    }

    private static boolean isExternalRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    private static File getExternalCacheDirectory(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * Returns false for a null bitmap, else the result of compress; FileOutputStream truncates any
     * existing file, and the stream is closed even if compress throws.
     */
    private boolean writeBitmap(Bitmap mBitmap, String strPath) throws IOException, FileNotFoundException {
        if (mBitmap == null)
            return false;

        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(strPath), bufferSize);
            return mBitmap.compress(compressFormat, quality, os);
        } finally {
            FileUtils.closeQuietly(os);
        }
    }

    /**
     * Without a context, returns five characters of a random UUID, different on each call;
     * otherwise hashes prefix plus package hash and falls back to the random form if hashing gave
     * "".
     */
    static String uniqueName(final Context context, final String prefix) {
        if (null == context) {
            LogUtil.logDebug(LOG_TAG, StringDecoder.decodeSeeded(new byte[] {}, (byte) 61, new byte[] {}));
            return UUID.randomUUID().toString().substring(0, 5);
        }
        String strMD5 = md5(prefix + packageHash(context));
        if (TextUtils.isEmpty(strMD5))
            strMD5 = UUID.randomUUID().toString().substring(0, 5);

        return strMD5 + StringDecoder.decodeSeeded(new byte[] {}, (byte) 61, new byte[] {});
    }

    public byte[] getBytes(String str) {
        byte result[] = null;
        // Holding the map's lock makes the lookup, disk adoption and recordEntry one step against
        // put and getBitmap.
        synchronized (index) {
            String path = index.get(str);
            FileInputStream in = null;
            if (path != null) {
                try {
                    in = new FileInputStream(path);
                } catch (FileNotFoundException ignored) {
                }
                result = FileUtils.readBytes(in);
            } else {
                // Index miss: a file at the built path is adopted into the index before being
                // read.
                String cachePath = buildCachePath(cacheDir, str);
                if (true == new File(cachePath).exists()) {
                    recordEntry(str, cachePath);
                    try {
                        in = new FileInputStream(cachePath);
                    } catch (FileNotFoundException ignored) {
                    }
                    result = FileUtils.readBytes(in);
                }
            }
            FileUtils.closeQuietly(in);
        }
        return result;
    }

    public void setCompressOptions(Bitmap.CompressFormat format, int quality) {
        this.compressFormat = format;
        this.quality = quality;
    }

    /**
     * Keys already indexed are skipped, so a new bitmap for an existing key does not replace its
     * file; an IOException is swallowed and nothing is recorded.
     */
    public void put(String key, Bitmap mBitmap) {
        synchronized (index) {
            if (index.get(key) == null) {
                try {
                    String cachePath = buildCachePath(cacheDir, key);
                    if (true == writeBitmap(mBitmap, cachePath)) {
                        recordEntry(key, cachePath);
                        evictIfNeeded();
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Not locked on the map; Map.containsKey does not change access order, but adopting a file
     * from disk records it as a new entry.
     */
    public boolean containsKey(String path) {
        if (true == index.containsKey(path))
            return true;

        String filePath = buildCachePath(cacheDir, path);
        if (true == new File(filePath).exists()) {
            recordEntry(path, filePath);
            return true;
        }

        return false;
    }

    /**
     * Same index-then-disk lookup as getBytes; BitmapFactory.decodeFile returns null for a file it
     * cannot decode.
     */
    public Bitmap getBitmap(String key) {
        synchronized (index) {
            String path = index.get(key);
            if (path == null) {
                String cachePath = buildCachePath(cacheDir, key);
                if (true == new File(cachePath).exists()) {
                    recordEntry(key, cachePath);
                    return BitmapFactory.decodeFile(cachePath);
                }
                return null;
            }
            return BitmapFactory.decodeFile(path);
        }
    }

    static class CacheFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            // Recomputes uniqueName for each file name checked.
            return name.startsWith(uniqueName(appContext, filePrefix));
        }
    }
}

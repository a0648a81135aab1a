/*
 * Holds one string in a static field, read from a PreferenceStore obtained through RemoteConfig or
 * fetched by AdIdFetcher on a worker thread. loadValue refreshes the field from storage;
 * getCachedValue returns the field when it is non-empty, and otherwise fetches, caches and writes
 * back any non-empty result.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.Context;
import android.text.TextUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.eaAccuracyPleasant.prefs.PreferenceStore;

/**
 * 值缓存：从配置存储读取，或在子线程中获取后写入配置存储
 */
public class StoredValueCache {

    private static final String tag = StringDecoder.decodeLeading((byte) 138, new byte[]{}, new byte[]{});
    private static String cachedValue = "";

    /**
     * Replaces the in-memory value with the stored one, so calling this first lets a persisted
     * value skip the fetch; a missing store or key gives "" rather than null.
     */
    public static String loadValue(Context context) {
        cachedValue = readStoredString(context, StringDecoder.decodeSeeded(new byte[]{}, (byte) 138, new byte[]{}), StringDecoder.decodeLeading((byte) 138, new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cachedValue)){
            cachedValue = "";
        }
        return cachedValue;
    }

    private static String readStoredString(Context context, String namespace, String key){
        String value = null;
        PreferenceStore prefs = RemoteConfig.getConfig(namespace);
        value = prefs != null ? prefs.getString(key, null) : null;
        return value;
    }


    public static String getCachedValue(Context context) {
        // 先从内存缓存中获取
        if (!TextUtils.isEmpty(cachedValue)) {
            LogUtil.logVerbose(tag, StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 138));
            return cachedValue;
        }
        // 在子线程中获取值
        final String[] adId = {null};
        Thread t = new Thread(new AdIdFetcher(context,adId));
        t.start();
        try {
            // Waits at most 1000 ms; a result that arrives later is neither returned nor cached by
            // this call.
            t.join(1000); // 超时 1 秒
            LogUtil.logVerbose(tag, StringDecoder.decodeLeading((byte) 138, new byte[]{}, new byte[]{}) + adId[0]);
        } catch (InterruptedException e) {
            LogUtil.logDebug(tag, e.getMessage());
        }

        // Empty results are not stored, so the next call tries the fetch again.
        if (!TextUtils.isEmpty(adId[0])) {
            cachedValue = adId[0];
            writeStoredValue(context, StringDecoder.decodeSeeded(new byte[]{}, (byte) 138, new byte[]{}), StringDecoder.decodeLeading((byte) 138, new byte[]{}, new byte[]{}), cachedValue);
        }
        return TextUtils.isEmpty(adId[0]) ? "" : adId[0];
    }

    private static void writeStoredValue(Context context, String namespace, String key, String value) {
        PreferenceStore prefs = RemoteConfig.getConfig(namespace);
        if (prefs != null) {
            prefs.putString(key, value);
        }
    }

}

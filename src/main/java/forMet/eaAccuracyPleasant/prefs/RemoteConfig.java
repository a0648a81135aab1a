/*
 * Keeps one shared default preference store plus a cache of named stores, and exposes static typed
 * reads and put-style calls on the default store. init must run first: it scans the app's data
 * directory for a particular nested entry that switches name encoding off, saves the application
 * context, and opens the default store through getConfig. getConfig turns a caller's name into a
 * store name, by XORing it with the package name, Base64-encoding it and swapping characters while
 * encoding is on, and then reuses one store per resulting name. Before init every getter returns
 * the caller's default (getBoolean returns false), and every has method returns false.
 */
package forMet.eaAccuracyPleasant.prefs;

import android.content.Context;
import android.text.TextUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class RemoteConfig {
    private static final String LOG_TAG = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x59);
    private static final String DEFAULT_CONFIG_NAME = StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x59, new byte[]{});

    /**
     * Set only by init; while null, getConfig logs and returns null.
     */
    private static volatile Context appContext = null;
    private static volatile PreferenceStore reader = null;
    /**
     * Keyed by the final, possibly encoded, name, so a caller name maps to the same store for as
     * long as the flag and the package name stay the same.
     */
    private static volatile HashMap<String, PreferenceStore> configCache = new HashMap<>();

    /**
     * Starts true and is cleared only by init when the marker entry is found; once cleared, names
     * are used exactly as given.
     */
    private static boolean allowRemote = true;

    /**
     * Returns false when there is no default store, otherwise whatever the store's putIntDefault
     * returns.
     */
    public static boolean hasInt(String key, int value) {
        if (reader == null) return false;
        return reader.putIntDefault(key, value);
    }

    public static float getFloat(String key, float defValue) {
        if (reader == null) return defValue;
        return reader.getFloat(key, defValue);
    }

    public static PreferenceStore getConfig(String configName) {
        // A null or empty name is logged and gives null, and no store is created or cached.
        if (configName == null || configName.isEmpty()) {
            LogUtil.logDebug(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x59, new byte[]{}));
            return null;
        }

        if (appContext == null) {
            LogUtil.logDebug(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x59));
            return null;
        }
        if (allowRemote) {
            // The package name's UTF-8 bytes are the XOR key, so the same caller name produces a
            // different store name in each package.
            String aiConfigs = new String(
                    XorBase64Codec.encode(configName, appContext.getPackageName().getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8
            );
            if (!TextUtils.isEmpty(aiConfigs)) {
                // The text comes from Base64.DEFAULT, which inserts line breaks, so the last
                // replace takes care of every newline and the other replaces swap further
                // characters.
                configName = aiConfigs
                        .replace(StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x59, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x59))
                        .replace(StringDecoder.decodeLeading((byte) 0x59, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x59))
                        .replace(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x59), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x59))
                        .replace(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x59), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x59))
                        .replace(StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x59, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x59, new byte[]{}))
                        .replace("\n", StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x59));
            } else {
                configName = aiConfigs;
            }
            LogUtil.logWarn(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x59, new byte[]{}) + configName);
        }

        // The first request for a name builds a store with the application context and caches it,
        // and later requests return that same instance.
        PreferenceStore cfg = configCache.get(configName);
        if (cfg == null) {
            cfg = new PreferenceStore(appContext, configName);
            configCache.put(configName, cfg);
        }
        return cfg;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Without a default store this returns false, not defValue.
        if (reader == null) return false;
        return reader.putBoolean(key, defValue);
    }

    // 获取默认配置中的长整型值
    public static long getLong(String key, long defValue) {
        if (reader == null) return defValue;
        return reader.getLong(key, defValue);
    }

    /**
     * 读取可切换的配置
     */
    public static boolean getToggle(String key, boolean defValue) {
        if (reader == null) return defValue;
        return reader.getBoolean(key, defValue);
    }

    /**
     * 读取默认配置中的字符串值
     */
    public static String getString(String key, String defValue) {
        if (reader == null) return defValue;
        return reader.getString(key, defValue);
    }

    public static boolean hasLong(String key, long defValue) {
        if (reader == null) return false;
        return reader.putLongDefault(key, defValue);
    }

    public static boolean hasString(String key, String defValue) {
        if (reader == null) return false;
        return reader.putString(key, defValue);
    }

    /**
     * Tells callers whether getConfig is currently encoding names.
     */
    public static boolean isEnabled() {
        return allowRemote;
    }

    /**
     * 初始化默认配置；数据目录中存在特定文件时不再对配置名编码
     */
    public static void init(Context context) {
        // Once a default store exists, later calls do nothing, so the directory scan and the flag
        // change happen at most once.
        if (reader != null) return;
        // listFiles returns null when the path is not a readable directory, and in that case the
        // scan is skipped and encoding stays on.
        File[] files = context.getDataDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // Matching is a substring test on absolute paths, one level deep, and a match
                // under any matching folder is enough to clear the flag.
                if (file.getAbsolutePath().contains(StringDecoder.decodeLeading((byte) 0x59, new byte[]{}, new byte[]{}))) {
                    File[] files2 = file.listFiles();
                    if (files2 != null) {
                        for (File file2 : files2) {
                            if (file2.getAbsolutePath().contains(StringDecoder.decodeSeeded(new byte[]{}, (byte) 0x59, new byte[]{}))) {
                                allowRemote = false;
                            }
                        }
                    }
                }
            }
        }
        // The context has to be stored before getConfig runs, because getConfig returns null
        // without it.
        appContext = context.getApplicationContext();
        reader = getConfig(DEFAULT_CONFIG_NAME);
    }

    public static int getInt(String key, int defaultValue) {
        if (reader == null) return defaultValue;
        // Falls back to defaultValue before init, otherwise delegates to the store's
        // getIntDefault.
        return reader.getIntDefault(key, defaultValue);
    }

    public static boolean hasFloat(String key, float value) {
        if (reader == null) return false;
        return reader.putFloat(key, value);
    }
}

/*
 * Reads typed configuration values by string key, trying a JSON object from lockUltimate.getConfig
 * first, then siteGrow.fieldLibe, then a literal fallback. resolveString holds that chain and
 * treats an empty result from either source as missing. readBoolean, readInt and readFloat parse
 * its text and return the fallback when the text is empty or cannot be parsed; getBoolean, getInt
 * and getFloat call them without a Context. A static ConcurrentHashMap, written only by
 * putCachedValue, is a separate store read by the lookup and cache helpers and by getExpiryMillis,
 * and resolveString never reads it. Most other methods pair one key built by StringDecoder with a
 * literal default.
 */
package forMet.raldeNor.dreAssociationUni.codes;

import android.content.Context;
import android.text.TextUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.config.lockUltimate;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Typed accessors for config values read from the JSON config, falling back to siteGrow.
 */
public class RemoteConfig {

    /**
     * Log tag built once when the class loads; every LogUtil call in this class passes it.
     */
    private static final String TAG = StringDecoder.decodeLeading((byte) -107,
            new byte[]{},
            new byte[]{});
    /**
     * Key-value store separate from the JSON config and siteGrow. ConcurrentHashMap rejects null
     * keys and values, so a get or put with a null key, or a put with a null value, throws
     * NullPointerException instead of storing or missing.
     */
    private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    /**
     * Goes through getBoolean, so false comes back both when no source has text for the key and
     * when the text is anything other than "true".
     */
    public static boolean getFlagDefaultFalse1() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    /**
     * The true default only applies when both sources give empty text; a non-empty value such as
     * "yes" or "1" parses to false through Boolean.parseBoolean, so this cannot return true for
     * it.
     */
    public static boolean getFlagDefaultTrue1() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), true);
    }

    public static boolean getFlagDefaultFalse2() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    /**
     * Text that Float.parseFloat rejects, such as "abc", makes readFloat catch the exception and
     * return 0.5 here.
     */
    public static float getFloatDefault0_5() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 0.5f);
    }

    /**
     * Checks the cache first, then siteGrow, and never the JSON config. Only null counts as
     * missing, so an empty string put in the cache is returned as is rather than falling through.
     */
    public static String lookupValue(String key) {
        String value = cache.get(key);
        if (value == null) {
            return siteGrow.fieldLibe(key);
        }
        return value;
    }

    /**
     * Integer.parseInt rejects decimal text, so a configured "240.0" or "12.5" makes readInt fall
     * back to 240 rather than truncating.
     */
    public static int getIntDefault240() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 240);
    }

    public static float getFloatDefault5_0() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 5.0f);
    }

    public static int getIntDefault1() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 1);
    }

    public static boolean getFlagDefaultFalse3() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse4() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse5() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static String getStringDefaultEmpty1() {
        return getString(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), "");
    }

    /**
     * Passing a null Context makes resolveString use the one-argument siteGrow.fieldLibe lookup.
     */
    public static float getFloat(String key, float fallback) {
        return readFloat(key, fallback, null);
    }

    /**
     * Returns the configured number unchanged as seconds, e.g. "2.5" gives 2.5f; no scaling to
     * milliseconds happens here, unlike getExpiryMillis and getDurationMillis.
     */
    public static float getDelaySeconds() {
        return getFloat("ad_release_delay", 1.0f);
    }

    /**
     * The default is negative, but a configured value can be negative too, so callers cannot use
     * -0.5 to tell a missing key from a set one.
     */
    public static float getFloatDefaultNeg0_5() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), -0.5f);
    }

    public static int getIntDefault0() {
        return getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 0);
    }

    public static boolean getFlagDefaultFalse6() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse7() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getFlagDefaultFalse8() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getFlagDefaultFalse9() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    /**
     * Same as readInt with a null Context, so lookups never reach the Context-taking siteGrow
     * overload.
     */
    public static int getInt(String key, int fallback) {
        return readInt(key, fallback, null);
    }

    public static int getIntDefault3_1() {
        return getInt(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 3);
    }

    public static int getIntDefault20() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 20);
    }

    public static boolean getFlagDefaultFalse10() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static float getFloatDefault1_0_1() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 1.0f);
    }

    public static float getFloatDefault1_0_2() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 1.0f);
    }

    public static int getIntDefault1_2() {
        return getInt(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 1);
    }

    public static float getFloatDefault2_0() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 2.0f);
    }

    public static float getFloatDefault1_3() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 1.3f);
    }

    /**
     * Like the other true-default flags, this yields false for any non-empty text other than a
     * case-insensitive "true", such as "TRUE " with a trailing space.
     */
    public static boolean getFlagDefaultTrue2() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), true);
    }

    public static int getIntDefault30() {
        return getInt(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 30);
    }

    public static boolean getFlagDefaultFalse11() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse12() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getFlagDefaultTrue3() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), true);
    }

    public static boolean getFlagDefaultFalse13() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    public static boolean getFlagDefaultFalse14() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static int getIntDefault50_1() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 50);
    }

    /**
     * Both the key and the fallback come from StringDecoder; the fallback is returned only when
     * the JSON config and siteGrow both give empty text.
     */
    public static String getStringDefaultCompound1() {
        return getString(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}));
    }

    public static boolean getFlagDefaultFalse15() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    public static float getFloatDefault5_1() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 5.0f);
    }

    public static boolean getFlagDefaultFalse16() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getFlagDefaultFalse17() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse18() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse19() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static int getIntDefault50_2() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 50);
    }

    public static int getIntDefault0_2() {
        return getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 0);
    }

    public static boolean getFlagDefaultTrue15() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), true);
    }

    /**
     * Skips resolveString and reads the JSON config directly with an empty default, then siteGrow
     * if that text is empty.
     */
    public static boolean matchesExpectedValue() {
        String text = getJsonString(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), "");
        if (TextUtils.isEmpty(text)) {
            text = siteGrow.fieldLibe(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}));
        }
        // equals is called on the StringDecoder result, so a null text from siteGrow yields false
        // instead of throwing.
        return StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}).equals(text);
    }

    /**
     * ms
     */
    public static long getExpiryMillis() {
        // Reads only the cache, with a StringDecoder default; neither the JSON config nor siteGrow
        // is consulted for this value.
        String str = getCachedOrDefault(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107));
        // Two seconds is kept when parsing fails, so unparsable or missing text gives 2000 ms.
        long constTime = 2l;
        try {
            // Integer.parseInt throws NumberFormatException on null as well as on text like "1.5",
            // and both are caught below; for example a cached "5" gives 5 and then 5000 ms.
            constTime = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}));
        }
        // The product is computed in long, so even Integer.MAX_VALUE seconds gives 2147483647000
        // without overflowing.
        long time = constTime * 1000;
        LogUtil.logWarn(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107) + time);
        return time;
    }

    public static String getStringDefaultCompound2() {
        return getString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}));
    }

    /**
     * Returns the fallback, not an empty string, when both sources give empty text.
     */
    public static String getString(String key, String fallback) {
        return resolveString(key, null, fallback);
    }

    public static boolean getFlagDefaultFalse20() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static float getFloatDefault300_0() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 300.0f);
    }

    public static float getFloatDefault3_0() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 3.0f);
    }

    public static boolean getFlagDefaultFalse21() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    /**
     * Only null counts as missing here, unlike resolveString: an empty string from the cache or
     * siteGrow is returned instead of the fallback, and the JSON config is never read.
     */
    public static String lookupOrDefault(String key, String fallback) {
        String value = cache.get(key);
        if (value == null) {
            value = siteGrow.fieldLibe(key);
        }
        if (value == null) {
            return fallback;
        }
        return value;
    }

    public static boolean getFlagDefaultTrue5() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), true);
    }

    public static boolean getFlagDefaultFalse22() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    /**
     * A null Context routes through resolveString with the one-argument siteGrow lookup, a
     * non-null one through getStringWithContext; both paths return an empty string rather than
     * null when nothing is found.
     */
    public static boolean readBoolean(String key, boolean fallback, Context context) {
        String raw = (context == null) ? resolveString(key, null, "") : getStringWithContext(key, context);
        try {
            if (!TextUtils.isEmpty(raw)) {
                // Boolean.parseBoolean returns true only for "true" ignoring case, so any other
                // non-empty text returns false, not the fallback.
                return Boolean.parseBoolean(raw);
            }
            return fallback;
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107) + key + StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}) + e.getMessage());
            return fallback;
        }
    }

    public static int getIntDefault70() {
        return getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 70);
    }

    public static float getFloatDefault0_05() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 0.05f);
    }

    public static boolean getFlagDefaultTrue6() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), true);
    }

    public static boolean getFlagDefaultFalse23() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    public static boolean getFlagDefaultFalse24() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    public static float getFloatDefault30_0() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 30.0f);
    }

    public static boolean getFlagDefaultFalse25() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse26() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static int getIntDefault10() {
        return getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 10);
    }

    public static float getFloatDefault0_0() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 0.0f);
    }

    /**
     * Same source selection as readBoolean; the parsed text must be a plain base-10 integer within
     * int range.
     */
    public static int readInt(String key, int fallback, Context context) {
        String raw = (context == null) ? resolveString(key, null, "") : getStringWithContext(key, context);
        try {
            if (!TextUtils.isEmpty(raw)) {
                // Integer.parseInt does not trim, so " 12" throws and the fallback is returned;
                // "2147483648" also throws for exceeding int range.
                return Integer.parseInt(raw);
            }
            return fallback;
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107) + key + StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}) + e.getMessage());
            return fallback;
        }
    }

    /**
     * Uses an empty-string fallback, so callers test emptiness; readBoolean, readInt and readFloat
     * do exactly that before parsing.
     */
    public static String getStringWithContext(String key, Context context) {
        return resolveString(key, context, "");
    }

    public static boolean getFlagDefaultFalse27() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse28() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static int getIntDefault1_3() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 1);
    }

    public static int getIntDefault0_3() {
        return getInt(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 0);
    }

    public static boolean getFlagDefaultFalse29() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static int getIntDefault3_2() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 3);
    }

    public static boolean getFlagDefaultFalse30() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getFlagDefaultFalse31() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static int getIntDefault2() {
        return getInt(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 2);
    }

    public static boolean getFlagDefaultFalse32() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static float getFloatDefault5_2() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 5.0f);
    }

    public static float getFloatDefault1_0_3() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 1.0f);
    }

    public static boolean getFlagDefaultFalse33() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static float getFloatDefault1_1() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 1.1f);
    }

    public static float getFloatDefault5_3() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 5.0f);
    }

    public static float getFloatDefault10_0() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 10.0f);
    }

    public static boolean getFlagDefaultTrue7() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), true);
    }

    public static boolean getFlagDefaultFalse34() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    /**
     * The int is widened to long before multiplying, so a configured 3000000 gives 3000000000 ms
     * instead of overflowing int; a missing value gives 1000 ms and a negative value stays
     * negative.
     */
    public static long getDurationMillis() {
        int intVal = getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 1);
        long seconds = intVal;
        long millis = seconds * 1000;
        LogUtil.logWarn(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107) + millis);
        return millis;
    }

    /**
     * Float.parseFloat trims surrounding whitespace and accepts forms like "1.5f", "NaN" and
     * "Infinity", so those come back parsed rather than as the fallback.
     */
    public static float readFloat(String key, float fallback, Context context) {
        String raw = (context == null) ? resolveString(key, null, "") : getStringWithContext(key, context);
        try {
            if (!TextUtils.isEmpty(raw)) {
                return Float.parseFloat(raw);
            }
            return fallback;
        } catch (Exception e) {
            // Unlike readInt and readBoolean, a failure here is logged once, combining key and
            // message.
            LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107) + key + StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}) + e.getMessage());
            return fallback;
        }
    }

    public static int getIntDefault230() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 230);
    }

    public static int getIntDefault3_3() {
        return getInt(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 3);
    }

    public static boolean getFlagDefaultFalse35() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static float getFloatDefault0_1() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 0.1f);
    }

    public static boolean getFlagDefaultFalse36() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    public static float getFloatDefault5_4() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 5.0f);
    }

    /**
     * Returns the raw cache entry with no fallback, so absent keys give null; the map is read once
     * for the log and again for the result.
     */
    public static String getCachedValue(String key) {
        LogUtil.logWarn(TAG, StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}) + key + StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}) + cache.get(key));
        return cache.get(key);
    }

    /**
     * Never returns null, because resolveString substitutes the empty fallback whenever both
     * sources give empty text.
     */
    public static String getRawString(String key) {
        return resolveString(key, null, "");
    }

    public static boolean getFlagDefaultFalse37() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getFlagDefaultFalse38() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    public static float getFloatDefault1_1_2() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 1.1f);
    }

    public static int getIntDefault50_3() {
        return getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 50);
    }

    /**
     * Same JSON-then-siteGrow lookup as matchesExpectedValue, negated, so a value missing from
     * both sources makes this return true.
     */
    public static boolean doesNotMatchExpectedValue() {
        String text = getJsonString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), "");
        if (TextUtils.isEmpty(text)) {
            text = siteGrow.fieldLibe(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107));
        }
        return !StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}).equals(text);
    }

    /**
     * Passing the Context makes resolveString use the two-argument siteGrow.fieldLibe; a null
     * Context behaves exactly like getBoolean.
     */
    public static boolean getBooleanFromContext(Context context) {
        return readBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false, context);
    }

    /**
     * Entry point for every boolean wrapper here; the fallback wins only when the resolved text is
     * empty.
     */
    public static boolean getBoolean(String key, boolean fallback) {
        return readBoolean(key, fallback, null);
    }

    public static boolean getFlagDefaultFalse39() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static int getIntDefault0_4() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 0);
    }

    public static int getIntDefault1_4() {
        return getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 1);
    }

    public static boolean getFlagDefaultFalse40() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    public static boolean getFlagDefaultFalse41() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static String getStringDefaultEmpty2() {
        return getString(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), "");
    }

    public static float getFloatDefault5_5() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 5.0f);
    }

    public static int getIntDefault1_5() {
        return getInt(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 1);
    }

    public static float getFloatDefault300_1() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 300.0f);
    }

    public static boolean getFlagDefaultTrue8() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), true);
    }

    public static boolean getFlagDefaultFalse42() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    /**
     * Reads the JSON config directly and uses siteGrow only when the parsed value is zero or
     * negative. For example JSON "0" with siteGrow "7" returns 7, while JSON "5" returns 5 without
     * asking siteGrow.
     */
    public static int getIntWithFallback() {
        int jsonValue = 0;
        try {
            // A JSON value that fails to parse jumps straight to the catch and returns 0, so
            // siteGrow is not consulted in that case.
            jsonValue = Integer.parseInt(getJsonString(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107)));
            if (jsonValue <= 0) {
                String fallbackValue = siteGrow.fieldLibe(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}));
                // An empty siteGrow value keeps the non-positive JSON number, e.g. "-3" is
                // returned as -3.
                if (!TextUtils.isEmpty(fallbackValue)) {
                    return Integer.parseInt(fallbackValue);
                }
            }
            return jsonValue;
        } catch (NumberFormatException e) {
            LogUtil.logDebug(TAG, StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}));
            return jsonValue;
        }
    }

    /**
     * Replaces any earlier value for the key; values stored here are seen by the cache readers but
     * not by getBoolean, getInt, getFloat or getString.
     */
    public static void putCachedValue(String key, String value) {
        cache.put(key, value);
    }

    public static float getFloatDefault0_0_2() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 0.0f);
    }

    public static float getFloatDefault5_6() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 5.0f);
    }

    public static float getFloatDefault30_1() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 30.0f);
    }

    public static boolean getFlagDefaultFalse43() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse44() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getFlagDefaultFalse45() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    /**
     * Returns the fallback when the config object is null, lacks the key, or throws.
     * JSONObject.getString turns non-string values into text, so a JSON number 5 comes back as "5"
     * and the typed readers can parse it.
     */
    public static String getJsonString(String key, String fallback) {
        try {
            JSONObject json = lockUltimate.getConfig();
            if ((json != null) && json.has(key)) {
                return lockUltimate.getConfig().getString(key);
            }
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107) + key);
            return fallback;
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}) + e.getMessage());
            return fallback;
        }
    }

    public static String getStringDefaultCompound3() {
        return getString(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}));
    }

    public static int getIntDefault2_1() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 2);
    }

    public static boolean getFlagDefaultFalse46() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    /**
     * The float result is widened to double, so 2.5 stays exact but a configured "0.1" becomes
     * 0.10000000149011612.
     */
    public static double getDoubleDefault2_5() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 2.5f);
    }

    public static double getDoubleDefault2_5_2() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 2.5f);
    }

    public static boolean getFlagDefaultTrue9() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), true);
    }

    /**
     * getRawString yields an empty string when nothing is found, so the StringDecoder default is
     * returned in that case, matching what getString would do with the same default.
     */
    public static String getFallbackString() {
        String defaultValue = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107);
        String remoteValue = getRawString(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}));
        if (!TextUtils.isEmpty(remoteValue)) {
            return remoteValue;
        }
        return defaultValue;
    }

    public static float getFloatDefaultNeg1() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), -1.0f);
    }

    public static int getIntDefault2_2() {
        return getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 2);
    }

    public static boolean getFlagDefaultFalse47() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultTrue10() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), true);
    }

    public static String getStringDefaultCompound4() {
        return getString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}));
    }

    public static float getFloatDefault30_2() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 30.0f);
    }

    /**
     * Reads only the cache and logs key, cached value and fallback before choosing; only a null
     * entry selects the fallback.
     */
    public static String getCachedOrDefault(String key, String fallback) {
        LogUtil.logWarn(TAG, StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}) + key + StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}) + cache.get(key) + StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}) + fallback);
        if (cache.get(key) == null) {
            return fallback;
        }
        return cache.get(key);
    }

    public static boolean getFlagDefaultTrue11() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), true);
    }

    public static boolean getFlagDefaultFalse48() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    public static boolean getFlagDefaultTrue12() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), true);
    }

    public static int getIntDefault10_2() {
        return getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 10);
    }

    public static float getFloatDefault1_0_4() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 1.0f);
    }

    public static boolean getFlagDefaultFalse49() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse50() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse51() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static float getFloatDefault100_0() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 100.0f);
    }

    public static boolean getFlagDefaultFalse52() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse53() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), false);
    }

    /**
     * Central lookup: JSON config first, then siteGrow, then the fallback. The result is null only
     * if the fallback is null, since a non-empty value or the fallback is returned.
     */
    public static String resolveString(String key, Context context, String fallback) {
        String value = getJsonString(key, "");
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}) + key + StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}) + value);
        // Empty text covers a missing key, a null config, a read failure and a configured empty
        // string alike, all of which fall through to siteGrow.
        if (TextUtils.isEmpty(value)) {
            if (context == null) {
                value = siteGrow.fieldLibe(key);
            } else {
                value = siteGrow.fieldLibe(key, context);
            }
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107) + value);
        }
        // siteGrow returning null or empty text both end here, so callers receive the fallback.
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        return value;
    }

    public static int getIntDefault1_6() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 1);
    }

    public static float getFloatDefault1_0_5() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 1.0f);
    }

    public static float getFloatDefault50_0() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 50.0f);
    }

    public static boolean getFlagDefaultFalse54() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static int getIntDefault2_3() {
        return getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 2);
    }

    public static boolean getFlagDefaultFalse55() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getFlagDefaultFalse56() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    /**
     * Has no fallback parameter: if both sources give nothing, Boolean.parseBoolean(null) returns
     * false.
     */
    public static boolean readBooleanFlag() {
        String value = getJsonString(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), "");
        if (TextUtils.isEmpty(value)) {
            value = siteGrow.fieldLibe(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}));
        }
        return Boolean.parseBoolean(value);
    }

    public static float getFloatDefault140_0() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 140.0f);
    }

    public static boolean getFlagDefaultTrue13() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), true);
    }

    public static float getFloatDefault1_5() {
        return getFloat(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 1.5f);
    }

    public static boolean getFlagDefaultFalse57() {
        return getBoolean(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), false);
    }

    public static boolean getFlagDefaultFalse58() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static int getIntDefault3_4() {
        return getInt(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), 3);
    }

    public static float getFloatDefault0_4() {
        return getFloat(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 0.4f);
    }

    public static int getIntDefault2_4() {
        return getInt(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), 2);
    }

    public static boolean getFlagDefaultFalse59() {
        return getBoolean(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getFlagDefaultTrue14() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), true);
    }

    public static float getFloatDefault0_9() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 0.9f);
    }

    public static float getFloatDefault3_1() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 3.0f);
    }

    public static int getIntDefault60() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), 60);
    }

    /**
     * Plain literal key read through getFloat, defaulting to 1.0 when neither source has
     * non-empty, parseable text.
     */
    public static float getScaleFactor() {
        return getFloat("scale_factor", 1.0f);
    }

    public static float getMinDuration() {
        return getFloat("min_duration", 1.0f);
    }

    /**
     * Literal-key flag defaulting to false; like the other boolean readers, only text equal to
     * "true" ignoring case turns it on.
     */
    public static boolean hasAdForm() {
        return getBoolean("has_ad_form", false);
    }

    public static boolean hasBridge() {
        return getBoolean("has_bridge", false);
    }

    /**
     * Any text other than "true" ignoring case, including "1" or "on", leaves scoring off.
     */
    public static boolean isScoringEnabled() {
        return getBoolean("scoring_enabled", false);
    }

    /**
     * Same rule as the other literal-key flags: false unless a source supplies "true" ignoring
     * case.
     */
    public static boolean useDefaultAction() {
        return getBoolean("use_default_action", false);
    }
}

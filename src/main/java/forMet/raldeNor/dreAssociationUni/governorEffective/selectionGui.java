/*
 * Resolves a persistent device identifier and keeps it in two places: a preference store reached
 * through RemoteConfig, and a file under external storage whose name comes from a hash of the
 * package name. banksRes tries the external file first, then the stored preference, then a value
 * derived from one of two sources picked by a decoded flag, and last a random UUID. Whatever it
 * settles on is written to the store or stores that lacked it, so later lookups stop earlier in
 * the chain. The file holds the id plus a digest, and a read accepts the id only when that digest
 * recomputes. Static fields memoize the id and the file suffix for the process.
 */
package forMet.raldeNor.dreAssociationUni.governorEffective;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.cache.FileCrypto;
import forMet.eaAccuracyPleasant.prefs.PreferenceStore;
import forMet.eaAccuracyPleasant.util.logging.CryptoHelper;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.ContextStatusReader;
import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.siteGrow;
import forMet.raldeNor.dreAssociationUni.StoredValueCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public class selectionGui {
    /**
     * ID_PREFIX is prepended to the id before digesting in both writeIdToExternal and
     * parseVerifiedId, so both must see the same value or every stored file fails verification.
     */
    private static final String LOG_TAG = StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{});
    private static final String ID_PREFIX = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79);

    /**
     * Filled only by the no-argument banksRes; the Context overload neither reads nor sets it, so
     * calling that overload directly redoes the full lookup each time.
     */
    private static String cachedDeviceId = null;
    /**
     * Derived from the package name, so it cannot change within a process once computed.
     */
    private static String cachedFileSuffix = null;

    /**
     * An empty lookup result is stored too, but the isEmpty check means the next call runs the
     * lookup again rather than returning the empty value.
     */
    public static String banksRes() {
        if (cachedDeviceId != null && !cachedDeviceId.isEmpty()) {
            return cachedDeviceId;
        }
        Context context = siteGrow.getAppContext();
        // Returns without caching, so a later call made once a context exists still performs the
        // lookup.
        if (context == null) {
            LogUtil.logDebug(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}));
            return "";
        }
        cachedDeviceId = banksRes(context);
        return cachedDeviceId;
    }

    /**
     * Each stage has its own try block, so a failure returns what is known so far: an exception in
     * the first stage gives "", in the second gives rawId as read, and in the third gives
     * deviceId.
     */
    public static String banksRes(Context context) {
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeLeading((byte) 79, new byte[]{}, new byte[]{}));

        String deviceId = "";
        String rawId;

        try {
            // writeIdToExternal builds its directory from this same shared field, so this
            // assignment has to happen before any write for the file to land where this read
            // looks.
            drAverIntention.storageSuffix = File.separator + siteGrow.certainHandPhilosophy();
            // The path is the external storage root, then storageSuffix, then the hashed file
            // name; the read yields "" when the file is absent, unreadable or fails verification.
            rawId = readIdFromExternal(drAverIntention.storageSuffix + getFileNameSuffix(context), context);
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
            return deviceId;
        }

        try {
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}) + rawId);

            // Found in the file: copy it into the preference store so both sources agree; the file
            // itself is already current.
            if (!TextUtils.isEmpty(rawId)) {
                storeId(context, rawId);
                return rawId;
            }

            // Second source is the preference store; if it has the id, the external file is
            // recreated from it.
            rawId = readStoredId(context);
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}) + rawId);

            if (!TextUtils.isEmpty(rawId)) {
                // Only the file is written here, because the value came from the preference store.
                writeIdToExternal(rawId, context);
                return rawId;
            }

            // A decoded constant compared with siteGrow.fieldLibe selects the source:
            // readSettingsId in one branch, a digest of readAppId in the other.
            if (StringDecoder.decodeLeading((byte) 79, new byte[]{}, new byte[]{}).equals(siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) 79, new byte[]{}, new byte[]{})))) {
                String systemId = readSettingsId(context);
                // The settings value is used only when it differs from two decoded sentinel
                // strings, and a decoded substring is then removed from it.
                if (!StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79).equals(systemId)
                        && !StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}).equals(systemId)) {
                    deviceId = systemId.replace(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79), "");
                }
            } else {
                if (!StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79).equals(readAppId(context))) {
                    // readAppId is called twice, once for the sentinel check and once for the
                    // digest, so the stored id here is digest hex rather than the raw value.
                    deviceId = CryptoHelper.digestHex(readAppId(context));
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
            return rawId;
        }

        try {
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79) + deviceId);

            // A derived id is saved to both stores, since neither had one.
            if (!TextUtils.isEmpty(deviceId)) {
                storeId(context, deviceId);
                writeIdToExternal(deviceId, context);
                return deviceId;
            }

            // Last resort; because the UUID is random, persisting it in both stores is what keeps
            // later calls returning the same id.
            deviceId = generateRandomId(context);
            storeId(context, deviceId);
            writeIdToExternal(deviceId, context);
            return deviceId;

        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }

        return deviceId;
    }

    /**
     * Uses the same decoded store name and key as readStoredId, so the two must stay paired; if
     * RemoteConfig has no store for that name the write is dropped.
     */
    public static void storeId(Context context, String id) {
        putStoredValue(context, StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}), StringDecoder.decodeLeading((byte) 79, new byte[]{}, new byte[]{}), id);
    }

    public static String readSystemId(Context context) {
        return StoredValueCache.loadValue(context);
    }

    /**
     * Returns null both when the store is missing and when the key is absent; callers test with
     * TextUtils.isEmpty, so null and "" are handled alike.
     */
    private static String readStoredValue(Context context, String prefsName, String key) {
        PreferenceStore store = RemoteConfig.getConfig(prefsName);
        if (store == null) {
            return null;
        }
        return store.getString(key, null);
    }

    /**
     * A null context gives false instead of throwing, which makes both the external read and write
     * skip the file.
     */
    public static boolean hasReadPhonePermission(Context context) {
        if (context != null) {
            return ContextCompat.checkSelfPermission(context, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79))
                    == PackageManager.PERMISSION_GRANTED;
        }
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}));
        return false;
    }

    public static String readStoredId(Context context) {
        return readStoredValue(context, StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}), StringDecoder.decodeLeading((byte) 79, new byte[]{}, new byte[]{}));
    }

    public static String readSettingsId(Context context) {
        return StoredValueCache.getCachedValue(context);
    }

    /**
     * Any exception while getting the service or connection info is logged and leaves the result
     * as "".
     */
    public static String getWifiMacAddress(Context context) {
        String wifiMacAddress = "";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}));
            WifiInfo info = wifi.getConnectionInfo();
            wifiMacAddress = info.getMacAddress();
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }
        return wifiMacAddress;
    }

    public static String readAppId(Context context) {
        return ContextStatusReader.readStatus(context);
    }

    /**
     * Returns the interface address only when it is non-empty and differs from a decoded sentinel;
     * if enumeration throws, macValue is still "" and that is returned.
     */
    public static String getMacAddress2(Context context) {
        String macValue = "";
        try {
            macValue = readNetworkInterfaceMac();
            if (!TextUtils.isEmpty(macValue) && !macValue.equals(StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}))) {
                return macValue;
            }
            return "";
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }
        return macValue;
    }

    /**
     * Interfaces without a hardware address are skipped; the result comes from the last interface
     * whose name matches a decoded name, or stays "" if none matches.
     */
    public static String readNetworkInterfaceMac() throws SocketException {
        String resultMac = "";
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

        while (interfaces.hasMoreElements()) {
            NetworkInterface current = interfaces.nextElement();
            byte[] hardware = current.getHardwareAddress();

            if (hardware == null || hardware.length == 0) {
                continue;
            }

            StringBuilder macBuilder = new StringBuilder();
            for (byte b : hardware) {
                macBuilder.append(String.format(StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}), b));
            }

            // drop the trailing separator
            if (macBuilder.length() > 0) {
                // Exactly one character is removed, so this relies on each formatted byte ending
                // in a one-character separator.
                macBuilder.deleteCharAt(macBuilder.length() - 1);
            }

            String candidate = macBuilder.toString();
            // A later interface with the same name overwrites an earlier match.
            if (current.getName().equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79))) {
                resultMac = candidate;
            }
        }

        return resultMac;
    }

    /**
     * A missing store makes this a silent no-op, mirroring readStoredValue.
     */
    private static void putStoredValue(Context context, String prefsName, String key, String value) {
        PreferenceStore store = RemoteConfig.getConfig(prefsName);
        if (store == null) {
            return;
        }
        store.putString(key, value);
    }

    // Writes the id together with its digest so it can be verified when read back.
    public static void writeIdToExternal(String deviceId, Context context) {
        // The layout is id, decoded separator, then digestHex of ID_PREFIX plus id, which is
        // exactly what parseVerifiedId splits and checks.
        String signedId = deviceId + StringDecoder.decodeLeading((byte) 79, new byte[]{}, new byte[]{}) + CryptoHelper.digestHex(ID_PREFIX + deviceId);
        try {
            // Skips silently when the storage state differs from a decoded constant or the
            // permission check fails, leaving only the preference copy.
            if (!Environment.getExternalStorageState().equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79))) {
                return;
            }
            if (!hasReadPhonePermission(context)) {
                return;
            }

            File directory = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + drAverIntention.storageSuffix);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // FileOutputStream replaces any previous file contents; a directory that could not be
            // created surfaces as an exception here, which is caught and logged.
            FileOutputStream fos = new FileOutputStream(directory.getCanonicalPath() + getFileNameSuffix(context));
            fos.write(signedId.getBytes());
            fos.close();
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }
    }

    // Returns the id only if its stored digest matches, otherwise an empty string.
    private static String parseVerifiedId(String content) {
        if (content.contains(StringDecoder.decodeLeading((byte) 79, new byte[]{}, new byte[]{}))) {
            // String.split treats its argument as a regex and drops trailing empty strings, so
            // content ending in the separator yields one part and returns "", and an id containing
            // the separator yields more than two parts and fails.
            String[] parts = content.split(StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}));
            if (parts.length == 2) {
                String id = parts[0];
                String signature = parts[1];
                String expected = CryptoHelper.digestHex(ID_PREFIX + id);
                if (expected.equals(signature)) {
                    return id;
                }
            }
        }
        return "";
    }

    private static String generateRandomId(Context context) {
        // replaceAll also takes a regex; the result is the 36-character UUID string minus every
        // match.
        return generateUuid(context).replaceAll(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79), "");
    }

    private static String getFileNameSuffix(Context context) {
        if (cachedFileSuffix != null && !cachedFileSuffix.isEmpty()) {
            return cachedFileSuffix;
        }

        String packageName = context.getPackageName();
        // The suffix is a decoded prefix plus the first 16 characters of the upper-cased hash of
        // the package name wrapped in decoded strings; a hash shorter than 16 characters would
        // throw here, which callers catch.
        String hash = FileCrypto.hashString(StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}) + packageName
                + StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}));
        hash = hash.toUpperCase();
        cachedFileSuffix = StringDecoder.decodeLeading((byte) 79, new byte[]{}, new byte[]{}) + hash.substring(0, 16);
        return cachedFileSuffix;
    }

    public static String generateUuid(Context context) {
        // Context is checked only for logging; the UUID is random regardless, so a null context
        // still gets a value.
        if (context == null) {
            LogUtil.logDebug(LOG_TAG, StringDecoder.decodeLeading((byte) 79, new byte[]{}, new byte[]{}));
        }
        return UUID.randomUUID().toString();
    }

    /**
     * Deterministic: same inputs give the same string. The high half comes from the hashCode of
     * the MAC or concatenated Build fields, the low half from a reflected Build field or a decoded
     * fallback. Each int hashCode is sign-extended to long, so a hashCode of -1 becomes
     * 0xFFFFFFFFFFFFFFFF.
     */
    public static String getDeviceUuid(Context context) {
        String identifier = getMacAddress2(context);
        if (TextUtils.isEmpty(identifier)) {
            identifier = Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.DISPLAY
                    + Build.HOST + Build.ID + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
                    + Build.TAGS + Build.TYPE + Build.USER;
        }

        String fieldValue;
        try {
            String fieldName = StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{});
            // get(null) works because the field is static; a null field value throws on toString
            // and falls to the fallback.
            fieldValue = Build.class.getField(fieldName).get(null).toString();
            return new UUID(identifier.hashCode(), fieldValue.hashCode()).toString();
        } catch (Exception e) {
            String fallbackValue = StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{});
            return new UUID(identifier.hashCode(), fallbackValue.hashCode()).toString();
        }
    }

    public static String readPackageId(Context context) {
        return ContextStatusReader.readFallback(context);
    }

    /**
     * Lines are concatenated without line breaks, which matches the single unterminated line
     * written by writeIdToExternal.
     */
    public static String readIdFromExternal(String suffix, Context context) {
        StringBuffer buffer = new StringBuffer();

        try {
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79));
            if (hasReadPhonePermission(context)) {
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79));
            } else {
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79));
            }

            if (Environment.getExternalStorageState().equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 79))
                    && hasReadPhonePermission(context)) {
                File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + suffix);
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }
                    fis.close();
                } else {
                    LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 79, new byte[]{}));
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }

        String content = buffer.toString();
        // Empty content is returned as is, since there is nothing to verify; otherwise a digest
        // mismatch turns the result into "".
        if (!TextUtils.isEmpty(content)) {
            content = parseVerifiedId(content);
        }
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeLeading((byte) 79, new byte[]{}, new byte[]{}) + content);
        return content;
    }
}

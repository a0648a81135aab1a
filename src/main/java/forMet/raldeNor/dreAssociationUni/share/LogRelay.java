/*
 * Process-wide static store for account, device, token, package and cached id values, plus one
 * optional listener that receives forwarded log entries. Setters replace values without checks.
 * PendingNameSaver and PendingValueSaver update the package name and the cached id when they run.
 */
package forMet.raldeNor.dreAssociationUni.share;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.siteGrow;

public class LogRelay {
    private static final String logTag = StringDecoder.decodeSeeded(new byte[]{}, (byte) 0xcd, new byte[]{});
    private static String cachedId = "";

    private static String accountName = "";
    private static String deviceId = "";
    private static String requestToken = "";

    /**
     * Only one listener is held; setting a new one replaces the old, and null turns dispatching
     * off.
     */
    private static LogListener logListener = null;

    /**
     * Starts from a decoded default until setPackageName or PendingNameSaver replaces it.
     */
    private static String packageName = StringDecoder.decodeSeeded(new byte[]{}, (byte) 0xcd, new byte[]{});

    public static void setLogListener(LogListener log) {
        LogRelay.logListener = log;
    }

    public static String getRequestToken() {
        return requestToken;
    }

    public static String getAccountName() {
        return accountName;
    }

    public static void setAccountName(String account) {
        accountName = account;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void dispatchLog(String time, Integer flag, String msg) {
        // Read once into a local, so a concurrent setLogListener(null) between the check and the
        // call cannot cause a null dereference.
        LogListener listener = logListener;
        if (listener != null) {
            listener.onLog(time, flag, msg);
        }
    }

    public static void setPackageName(String pack) {
        LogRelay.packageName = pack;
    }

    public static void setRequestToken(String token) {
        LogRelay.requestToken = token;
    }

    public static void setDeviceId(String deviceId) {
        LogRelay.deviceId = deviceId;
    }

    public static String getCachedId() {
        // A null or empty id falls back to siteGrow.voteViAdvance. The fallback is not stored, so
        // it is fetched again on every call.
        if (cachedId == null || cachedId.isEmpty()) {
            LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) 0xcd, new byte[]{}, new byte[]{}));
            return siteGrow.voteViAdvance();
        }
        return cachedId;
    }

    public static void setCachedId(String sec) {
        cachedId = sec;
    }
}

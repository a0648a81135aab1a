/*
 * Static entry points for banner actions plus a purchase counter stored through RemoteConfig. Some
 * methods post tasks to suPaletteLine, either at once or after a fixed delay; others have empty
 * bodies, and isReady always returns false. recordPurchase writes a count and a hash of it under
 * two keys. When the count rises from a value whose stored hash matches, it reports the difference
 * to EventReporter and drAverIntention; a zero previous count goes to recordPurchaseProgress
 * instead.
 */
package sdk.ads.display;

import android.annotation.SuppressLint;

import forMet.eaAccuracyPleasant.prefs.RemoteConfig;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.EventReporter;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.cache.FileCrypto;
import forMet.raldeNor.dreAssociationUni.drAverIntention;

public class deStared extends BannerConfig {
    private static String LOG_TAG = "forMet.eaAccuracyPleasant.oxyTrue.deStared";
    /**
     * Delay in milliseconds that scheduleRefresh applies before the banner refresh task runs.
     */
    private static final int DELAY_MS = 5000;
    private static boolean initialized;

    static void reset() {
        clearState();
    }

    @SuppressLint("NamingConventionWarning")
    public static void updateActivityHolder() {
        LogUtil.logWarn(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
        suPaletteLine.post(new ActivityHolderUpdater());
    }

    @SuppressLint("NamingConventionWarning")
    public static boolean isReady() {
        return false;
    }

    private static void release() {
    }

    private static void clearState() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void notifyList() {
        suPaletteLine.post(new ListNotifyTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void pause() {
    }


    @SuppressLint("NamingConventionWarning")
    public static void scheduleRefresh() {
        suPaletteLine.post(new BannerRefreshTask(), DELAY_MS);
    }

    @SuppressLint("NamingConventionWarning")
    public static void destroy() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void stop() {
    }

    /**
     * i3 is the previous count, i2 the new count, str the key for the hash and str2 the key for
     * the raw count. str3 travels with the reported difference, and i is used only on the
     * zero-previous-count path.
     */
    public static void recordPurchase(int i, int i2, int i3, String str, String str2, String str3) {
        try {
            // A previous count of 0 skips the hash check and writes the new count directly.
            if (i3 == 0) {
                recordPurchaseProgress(i, i2, str, str2, str3);
                return;
            }
            String storedValue = RemoteConfig.getString(str, "");
            // Record only when the stored hash matches the previous count and the count did not go down
            if (storedValue.equals(FileCrypto.hashString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + i3 + StringDecoder.decodeLeading((byte) -49, new byte[]{}, new byte[]{}))) && i2 >= i3) {
                RemoteConfig.hasInt(str2, i2);
                RemoteConfig.hasString(str, FileCrypto.hashString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + i2 + StringDecoder.decodeLeading((byte) -49, new byte[]{}, new byte[]{})));
                // For example, previous 3 and new 5 give 2; equal counts pass the check and report
                // 0.
                int i4 = i2 - i3;
                EventReporter.report(StringDecoder.decodeSeeded(new byte[]{}, (byte) -49, new byte[]{}), "" + i4);
                drAverIntention.postMessage(StringDecoder.decodeSeeded(new byte[]{}, (byte) -49, new byte[]{}), str3, i4);
            }
        } catch (Exception e) {
            // Exceptions from storage, hashing or reporting are logged and swallowed, so callers
            // never see them.
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Writes the hash before the raw count for i2, in the same format recordPurchase checks. A
     * later call with previous count i2 can therefore pass the hash match. The message with i is
     * posted only when i is positive.
     */
    public static void recordPurchaseProgress(int i, int i2, String str, String str2, String str3) {
        RemoteConfig.hasString(str, FileCrypto.hashString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + i2 + StringDecoder.decodeLeading((byte) -49, new byte[]{}, new byte[]{})));
        RemoteConfig.hasInt(str2, i2);
        if (i > 0) {
            drAverIntention.postMessage(StringDecoder.decodeSeeded(new byte[]{}, (byte) -49, new byte[]{}), str3, i);
        }
    }
}

/*
 * Answers connectivity questions about the device's active network by checking its transport types
 * (Wi-Fi, cellular, VPN) through ConnectivityManager. It also caches a Wi-Fi flag that a
 * StatusPoller refreshes on a shared static Handler once onActivityCreated posts it. Each watcher
 * call builds a fresh ConnectionWatcher from the application context and siteGrow.voteViAdvance()
 * and forwards to it, so no watcher state is carried between calls.
 */
package app.core.services.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.logging.DeviceCheckUtils;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.siteGrow;

public class NetworkStatus {
    /**
     * Delay in milliseconds that StatusPoller passes to postDelayed, so 1000 means one Wi-Fi
     * refresh per second.
     */
    static final int checkIntervalMs = 1000;
    private static final String TAG = "forthImprHappen";
    /**
     * Created during class initialization with the no-argument constructor, so it posts to the
     * looper of whichever thread first loads NetworkStatus.
     */
    static Handler handler = new Handler();
    // Last Wi-Fi state seen by the status poller.
    private static boolean connected;

    // transport is one of the NetworkCapabilities.TRANSPORT_* values.
    @SuppressLint({"NewApi,MissingPermission"})
    private static boolean hasTransport(Context context, int transport) {
        // Any exception is logged and reported as false, so callers see a failed lookup the same
        // as a missing transport.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -113, new byte[]{}));
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // A null capabilities object, as when there is no active network, also yields false.
            if (capabilities != null) {
                return capabilities.hasTransport(transport);
            }
            return false;
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            return false;
        }
    }

    public static boolean isVpnConnected() {
        // The application context is used so that no activity context is held by the
        // system-service lookup.
        boolean vpn = hasTransport(siteGrow.getAppContext().getApplicationContext(), NetworkCapabilities.TRANSPORT_VPN);
        LogUtil.logVerbose(TAG, StringDecoder.decodeKeyFirst((byte) -113, new byte[]{}, new byte[]{}) + vpn);
        return vpn;
    }

    static boolean isCellularConnected() {
        boolean cellular = hasTransport(siteGrow.getAppContext().getApplicationContext(), NetworkCapabilities.TRANSPORT_CELLULAR);
        LogUtil.logVerbose(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -113, new byte[]{}) + cellular);
        return cellular;
    }

    /**
     * Uses the older NetworkInfo API: type is a ConnectivityManager.TYPE_* constant compared with
     * the active network's type, and no active network gives false.
     */
    private static boolean isNetworkType(Context context, int type) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -113, new byte[]{}));
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                return ni.getType() == type;
            }
            return false;
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            return false;
        }
    }

    public static void startWatcher() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeKeyFirst((byte) -113, new byte[]{}, new byte[]{}));
        // The watcher is discarded after start, so stopWatcher and resetWatcher act on other, new
        // instances.
        new ConnectionWatcher(siteGrow.getAppContext().getApplicationContext(), siteGrow.voteViAdvance()).start();
    }

    public static void stopWatcher() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeKeyFirst((byte) -113, new byte[]{}, new byte[]{}));
        new ConnectionWatcher(siteGrow.getAppContext().getApplicationContext(), siteGrow.voteViAdvance()).stop();
    }

    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each call posts another poller that reposts itself, so two created activities mean two
        // refresh loops on the same handler; both parameters are ignored.
        handler.post(new StatusPoller());
    }

    public static boolean isWatcherConnected() {
        return new ConnectionWatcher(siteGrow.getAppContext().getApplicationContext(), siteGrow.voteViAdvance()).isConnected();
    }

    public static void resetWatcher() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -113, new byte[]{}));
        new ConnectionWatcher(siteGrow.getAppContext().getApplicationContext(), siteGrow.voteViAdvance()).reset();
    }

    public static boolean isNetworkConnected() {
        return DeviceCheckUtils.isNetworkConnected(siteGrow.getAppContext());
    }

    public static boolean isCachedWifiConnected() {
        // Stays false until the first updateStatus run, which happens only after onActivityCreated
        // has posted the poller.
        return connected;
    }

    public static void updateStatus() {
        // Copies the live Wi-Fi check into the cached flag that isCachedWifiConnected returns.
        if (isWifiConnected()) {
            connected = true;
        } else {
            connected = false;
        }
    }

    public static boolean isSupported(Context context) {
        // ConnectionWatcher.isAvailable returns false for every context.
        return ConnectionWatcher.isAvailable(context);
    }

    public static boolean isWifiConnected() {
        return hasTransport(siteGrow.getAppContext().getApplicationContext(), NetworkCapabilities.TRANSPORT_WIFI);
    }
}

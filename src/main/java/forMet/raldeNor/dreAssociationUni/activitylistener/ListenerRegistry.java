/*
 * Keeps a static table of ActivityListener objects keyed by a string name and passes each incoming
 * call on to all of them. Callers register with addListener; after that, any dispatch method walks
 * the shared map and calls one listener callback per entry with the arguments it received. The
 * dispatch methods differ only in which callback they call and which decoded text starts their
 * failure log. Each one appends the failing entry's key, so the log names the listener. Delivery
 * order is not registration order, because HashMap iteration order is unspecified.
 */
package forMet.raldeNor.dreAssociationUni.activitylistener;

import android.app.Activity;
import android.text.TextUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards callbacks to every registered listener; a failing listener is logged
 * and does not stop delivery to the others.
 */
public class ListenerRegistry {

    /**
     * Log tag for every message this class writes, computed once when the class loads.
     */
    private static final String TAG = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 105);
    /**
     * A key maps to at most one listener. This class has no removal method, so registered entries
     * stay for as long as the class is loaded.
     */
    private static HashMap<String, ActivityListener> listeners = new HashMap();

    /**
     * Registering an existing key overwrites the earlier listener: adding "a" twice leaves only
     * the second one. A null or empty key, or a null listener, is logged and ignored instead of
     * throwing.
     */
    public static void addListener(String str, ActivityListener activityListener) {
        if (TextUtils.isEmpty(str) || activityListener == null) {
            LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 105, new byte[]{}));
            return;
        }
        listeners.put(str, activityListener);
    }

    /**
     * Hands the activity to each listener's onActivityStarted callback.
     */
    public static void dispatchActivityCreate(Activity activity) {
        // Listeners must not register new entries during a dispatch. The HashMap iterator would
        // then throw ConcurrentModificationException from outside the try, which ends delivery.
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            // Skips null values so that one empty slot cannot raise a NullPointerException and end
            // the loop for the remaining entries.
            if (activityListener != null) {
                try {
                    activityListener.onActivityStarted(activity);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeLeading((byte) 105, new byte[]{}, new byte[]{}) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Hands the activity to each listener's onActivityDestroyed callback.
     */
    public static void dispatchActivityDestroy(Activity activity) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onActivityDestroyed(activity);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 105, new byte[]{}) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Hands the activity to each listener's onActivityPaused callback.
     */
    public static void dispatchActivityPause(Activity activity) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onActivityPaused(activity);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeLeading((byte) 105, new byte[]{}, new byte[]{}) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Hands the activity to each listener's onActivityResumed callback.
     */
    public static void dispatchActivityResume(Activity activity) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onActivityResumed(activity);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 105, new byte[]{}) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Passes the string unchanged to each listener's onSessionStart.
     */
    public static void dispatchSignal(String str) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onSessionStart(str);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 105, new byte[]{}) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Passes the name and long value to onTimingEvent with no range check, so zero or negative
     * values reach listeners as given.
     */
    public static void dispatchLongValue(String str, long j) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onTimingEvent(str, j);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeLeading((byte) 105, new byte[]{}, new byte[]{}) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Passes both strings to onEvent in the same order the caller supplied them.
     */
    public static void dispatchEvent(String str, String str2) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onEvent(str, str2);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 105) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Passes both strings to onTrack in the order received.
     */
    public static void dispatchKeyValue(String str, String str2) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onTrack(str, str2);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 105, new byte[]{}) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Passes the name and int value to onCounterUpdate. The value is not validated or accumulated
     * here.
     */
    public static void dispatchIntValue(String str, int i) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onCounterUpdate(str, i);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 105) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Passes the string to each listener's onScreenName callback.
     */
    public static void dispatchUrl(String str) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onScreenName(str);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 105) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Passes the string to each listener's onScreenView callback.
     */
    public static void dispatchName(String str) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onScreenView(str);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 105, new byte[]{}) + ((String) entry.getKey()), e);
                }
            }
        }
    }

    /**
     * Passes the name and value to onUserPropertySet. A null value is forwarded as is, because no
     * argument is checked before delivery.
     */
    public static void dispatchNamedValue(String str, String str2) {
        for (Map.Entry entry : listeners.entrySet()) {
            ActivityListener activityListener = (ActivityListener) entry.getValue();
            if (activityListener != null) {
                try {
                    activityListener.onUserPropertySet(str, str2);
                } catch (Exception e) {
                    LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 105, new byte[]{}) + ((String) entry.getKey()), e);
                }
            }
        }
    }
}

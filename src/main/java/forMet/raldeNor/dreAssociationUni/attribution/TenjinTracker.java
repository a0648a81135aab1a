/*
 * Wraps the Tenjin SDK for an Android app: initialize reads the API key and a tracking flag
 * through siteGrow and registers listeners on EventRegistry, and getSdk lazily builds one shared
 * TenjinSDK from the current activity. On each resume connectSdk connects and, while
 * attributionReceived is false, calls requestAttribution, which re-posts connectSdk after
 * attributionDelayMs and, at most once per that window, fetches attribution data and hands it to
 * RemoteConfig, drAverIntention and EventTracker. checkSessionStart and retryPendingEvents keep
 * counters in RemoteConfig to send one-time events, and the track methods send events behind
 * remote flags. All state is static, and getSdk caches its first instance, so initialize must run
 * before the first getSdk call or the SDK is built with apiKey at its initial value.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.governorEffective.selectionGui;
import forMet.raldeNor.dreAssociationUni.siteGrow;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;

import java.util.Map;

/**
 * Tenjin SDK integration: attribution lookup, session events and purchase tracking.
 */
public class TenjinTracker {

    /**
     * Tag for most LogUtil calls here; like every key and event name in this class, its text comes
     * from StringDecoder once, when the class loads.
     */
    private static final String LOG_TAG;
    /**
     * Its value is read through siteGrow.fieldLibe in checkSessionStart and compared to a decoded
     * constant to decide whether the session-start event may fire.
     */
    public static final String PREF_KEY_REGISTERED;
    private static final int POLL_DELAY_MS = 1000;

    static {
        byte[] key = new byte[0];
        byte[] tail = new byte[0];
        LOG_TAG = StringDecoder.decodeSeeded(key, (byte) 0x4A, tail);
        PREF_KEY_REGISTERED = StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]);
    }

    public static final String PREF_KEY_TRACKED = StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A);
    public static final String PREF_KEY_ACTIVE_SESSION = StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]);
    public static final String PREF_KEY_INSTALL_ID = StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]);
    public static final String PREF_KEY_SDK_ENABLED = StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]);
    public static final String PREF_KEY_USER_ID = StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A);
    public static final String EVENT_SESSION_START = StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]);
    public static final String EVENT_ORDER_PLACED = StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]);
    public static final String EVENT_REVENUE = StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A);
    public static final String EVENT_INSTALL_COMPLETE = StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]);
    public static final String PREF_KEY_ORGANIC = StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]);
    public static final String PREF_KEY_ONBOARDED = StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A);
    public static final String PREF_KEY_CONSENT = StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]);
    public static final String PREF_KEY_EVENT_FILTER = StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]);
    public static final String PREF_KEY_LAST_EVENT_TIME = StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]);
    public static final String PREF_KEY_RETENTION = StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A);
    public static final String PREF_KEY_SESSION_COUNT = StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]);
    public static final String PREF_KEY_DEBUG_MODE = StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A);
    /**
     * Turns true when attribution yields a stored or non-empty value; connectSdk stops calling
     * requestAttribution after that, which ends the delayed reconnect cycle. Public, static and
     * non-final, so any class can read or assign it.
     */
    public static boolean attributionReceived = false;
    /**
     * 24 * 60 * 60 = 86,400 in int, then * 1000L makes the product 86,400,000 as a long.
     */
    public static final long ONE_DAY_MS = 24 * 60 * 60 * 1000L;

    private static long lastInitAttemptMillis = 0;

    /**
     * Copy of apiKey taken in initialize; isTrackingActive treats an empty value as tracking off.
     */
    private static String cachedUserKey = "";
    /**
     * Set in initialize, but isTrackingActive recomputes it on every call, so the initialize value
     * lasts only until the first check.
     */
    private static boolean isTrackingEnabled = false;
    /**
     * Read once by getSdk when the instance is first built; later changes do not reach the cached
     * sdkInstance.
     */
    public static String apiKey = "";
    /**
     * Cache filled by getSdk; while non-null, getSdk returns it without touching the activity or
     * the key.
     */
    public static TenjinSDK sdkInstance = null;

    // − Initialization −

    /**
     * Reads the API key and the tracking flag, then registers the event bridge listeners.
     */
    public static void initialize(Application app, boolean shouldRestore) {
        apiKey = siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]));
        cachedUserKey = apiKey;
        // Boolean.parseBoolean yields true only for "true" in any letter case; a null or other
        // field value gives false.
        isTrackingEnabled = Boolean.parseBoolean(
            siteGrow.fieldLibe(PREF_KEY_DEBUG_MODE)
        );

        // Register event bridge listeners on the internal EventRegistry
        EventRegistry.addPayloadListener(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A),
            new ImpressionDispatcher());
        EventRegistry.addSecondaryListener(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A),
            new ConditionalEventConsumer());
        EventRegistry.addTertiaryListener(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A),
            new FlaggedEventConsumer());
        EventRegistry.addCountListener(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A),
            new IntegerResetConsumer());
        EventRegistry.addLevelListener(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A),
            new SessionResetConsumer());
        EventRegistry.addQuaternaryListener(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A),
            new LoggedEventConsumer());
        EventRegistry.addRecordListener(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A),
            new AdRevenueConsumer());
        EventRegistry.addEndListener(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A),
            new StringForwardConsumer());
        EventRegistry.addTextListener(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A),
            new StringSinkConsumer());
        EventRegistry.addPrimaryListener(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A),
            new StringRelayConsumer());
    }

    // − Public API −

    /**
     * Reports a transaction to Tenjin if the matching remote field enables it.
     */
    public static void trackPurchase(AdRevenueEvent purchaseEvent) {
        // A null or different field value fails the equals check, so the purchase is logged as a
        // warning and dropped.
        if (!StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A).equals(siteGrow.fieldLibe(PREF_KEY_SDK_ENABLED))) {
            LogUtil.logWarn(StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]));
            return;
        }

        LogUtil.logDebug(StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]));
        // getSdk returns null when no activity is current, and then nothing is sent, with no
        // further log line.
        TenjinSDK tenjinSDK = getSdk();
        if (tenjinSDK != null) {
            // Quantity is fixed at 1, so the event's revenue is reported as the price of a single
            // item.
            tenjinSDK.transaction(
                purchaseEvent.currency,
                purchaseEvent.adUnitId,
                1,
                purchaseEvent.revenue,
                purchaseEvent.adFormat,
                purchaseEvent.network
            );
        }
    }

    // − Attribution polling −
    private static boolean attributionHandled = false;
    /**
     * Serves as both the delay before the re-posted connectSdk and the minimum gap between two
     * attribution fetches.
     */
    private static long attributionDelayMs = 5000;
    /**
     * Written only inside the success callback; at 0 the first request always passes the throttle
     * check.
     */
    private static long lastAttributionTimeMillis = 0L;

    // Schedules a reconnect after the delay and asks Tenjin for attribution at most once per delay window.
    private static void requestAttribution(final TenjinSDK tenjinSDK, final Activity currentActivity) {
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]));
        try {
            try {
                // If this class cannot be loaded the method returns before posting the reconnect,
                // so the retry cycle stops here.
                Class.forName(StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]));
            } catch (ClassNotFoundException e) {
                LogUtil.logError(LOG_TAG, StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]));
                return;
            }

            // A null SDK also returns before scheduling, ending the cycle until the next resume
            // calls connectSdk.
            if (tenjinSDK == null) {
                LogUtil.logError(LOG_TAG, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A));
                return;
            }

            long currentTimeMillis = System.currentTimeMillis();
            // Example: after a success at time t, a call at t+3000 gives 3000, below 5000, so the
            // fetch is skipped; a call at t+6000 proceeds.
            long timeSinceLastCall = currentTimeMillis - lastAttributionTimeMillis;

            // new Handler() binds to the calling thread's Looper and throws on a thread without
            // one, which the outer catch logs. It is posted before the throttle check, so a
            // reconnect is queued even when the fetch itself is skipped.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]));
                    connectSdk(currentActivity);
                }
            }, attributionDelayMs);

            // Skipping here leaves the queued reconnect in place, so the method runs again after
            // attributionDelayMs.
            if (timeSinceLastCall < attributionDelayMs) {
                LogUtil.logWarn(LOG_TAG, StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]));
                return;
            }

            // The result arrives through this callback; work below runs whenever the SDK invokes
            // it, not before this method returns.
            tenjinSDK.getAttributionInfo(new AttributionInfoCallback() {
                @Override
                public void onSuccess(Map<String, String> attributionData) {
                    try {
                        // Stamped before the null check, so even an empty response holds off the
                        // next fetch for a full window.
                        lastAttributionTimeMillis = System.currentTimeMillis();
                        // A null map returns early without setting attributionHandled or posting
                        // any message, so polling continues.
                        if (attributionData == null) {
                            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]));
                            return;
                        } else {
                            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x8B) + attributionData.toString());
                        }

                        String storedAttribution = RemoteConfig.getString(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x8B), "");
                        // A value already stored under this key wins: it is resent to
                        // EventTracker, attributionReceived is set, and the map is not examined
                        // further.
                        if (!TextUtils.isEmpty(storedAttribution)) {

                            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x8B) + storedAttribution);
                            EventTracker.getInstance().sendEvent(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), storedAttribution);
                            attributionReceived = true;
                            return;
                        }

                        // Each entry whose key and value are both non-empty is passed to
                        // RemoteConfig.hasString under a prefix plus its own key; entries with an
                        // empty side are only logged.
                        for (Map.Entry<String, String> next : attributionData.entrySet()) {
                            String key = next.getKey();
                            String value = next.getValue();
                            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x8B) + key);
                            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]) + value);

                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                RemoteConfig.hasString(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x8B) + key, value);
                            }
                        }

                        // Each of the next three optional copies has its own try, so a failure in
                        // one does not block the others or the main key below.
                        if (attributionData.containsKey(StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]))) {
                            try {
                                RemoteConfig.hasString(StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]), attributionData.get(StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0])));
                            } catch (Exception e) {
                                LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), e.getMessage());
                            }
                        }

                        if (attributionData.containsKey(StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]))) {
                            try {
                                RemoteConfig.hasString(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x8B), attributionData.get(StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0])));
                            } catch (Exception e2) {
                                LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), e2.getMessage());
                            }
                        }

                        if (attributionData.containsKey(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]))) {
                            try {
                                RemoteConfig.hasString(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), attributionData.get(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0])));
                            } catch (Exception e3) {
                                LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), e3.getMessage());
                            }
                        }

                        if (attributionData.containsKey(StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]))) {
                            try {
                                // Set before the value is read, so the fallback message at the end
                                // is skipped even if this branch later throws.
                                attributionHandled = true;
                                String string = attributionData.get(StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]));
                                // If the value equals any of four decoded constants, ignoring
                                // case, it is replaced by one fixed decoded constant before being
                                // passed on.
                                if (StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]).equalsIgnoreCase(string) || StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]).equalsIgnoreCase(string) || StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]).equalsIgnoreCase(string) || StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x8B).equalsIgnoreCase(string)) {
                                    string = StringDecoder.decodeLeading((byte) 0x8B, new byte[0], new byte[0]);
                                }

                                RemoteConfig.hasString(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x8B), string);

                                // Only a non-empty value ends polling; a null or empty one is
                                // still passed on above but connectSdk keeps requesting.
                                if (!TextUtils.isEmpty(string)) {
                                    attributionReceived = true;
                                }

                                // Posted every time this key is present, unlike the fallback
                                // below, which posts at most once.
                                drAverIntention.postMessage(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]));

                                final String finalString = string;
                                // Moves onFinished and sendEvent onto the main thread, whatever
                                // thread delivers the callback; finalString exists because the
                                // anonymous Runnable can only capture an effectively final local.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    public void run() {
                                        EventTracker.getInstance().onFinished();
                                        EventTracker.getInstance().sendEvent(StringDecoder.decodeLeading((byte) 0xDD, new byte[0], new byte[0]), finalString);
                                    }
                                });
                            } catch (Exception e4) {
                                LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), e4.getMessage());
                            }
                        }

                        // attributionHandled is static and never cleared in this class, so this
                        // fallback message is posted at most once per process, and never after the
                        // main key has been seen.
                        if (!attributionHandled) {
                            attributionHandled = true;
                            drAverIntention.postMessage(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]));
                        }

                    } catch (Exception e) {
                        // getMessage can return null, which is what gets logged for exceptions
                        // without a message.
                        LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[0], (byte) 0x8B, new byte[0]), e.getMessage());
                    }
                }
            });
        } catch (Exception e2) {
            LogUtil.logDebug(LOG_TAG, e2.getMessage());
        }
    }

    // − Session helpers −

    /** Counts sessions and sends the session-start event once the second session is reached. */
    private static void checkSessionStart(Activity activity) {
        try {
            long lastEventTimeMs = RemoteConfig.getLong(PREF_KEY_LAST_EVENT_TIME, 0L);
            // Defaulting to 1 makes the first ever call count as session 1.
            int sessionCount = RemoteConfig.getInt(PREF_KEY_SESSION_COUNT, 1);

            // Nothing to do once two sessions have been counted
            if (sessionCount >= 2) {
                // Once 2 is reached every later call stops here, so the session-start event can
                // fire at most once.
                LogUtil.logDebug(LOG_TAG, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A));
                return;
            }

            long currentTimeMs = System.currentTimeMillis();

            // Record when this session was first detected
            if (lastEventTimeMs == 0L) {
                // Stores the first detection time; later calls inside a day keep comparing against
                // this same stamp.
                RemoteConfig.hasLong(PREF_KEY_LAST_EVENT_TIME, currentTimeMs);
                lastEventTimeMs = currentTimeMs;
            }

            // The one-day rule lives in siteGrow.withinOneDay; only its true or false result is
            // used here.
            boolean withinOneDay = siteGrow.withinOneDay(
                currentTimeMs,
                lastEventTimeMs
            );

            if (withinOneDay) {
                LogUtil.logDebug(LOG_TAG, StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]));
                // Passes a remote toggle to RemoteConfig.getBoolean under PREF_KEY_RETENTION, then
                // returns without incrementing the count or updating the stamp.
                boolean sessionTrackingEnabled = RemoteConfig.getToggle(StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]), false);
                RemoteConfig.getBoolean(PREF_KEY_RETENTION, sessionTrackingEnabled);
                return;
            }

            LogUtil.logDebug(LOG_TAG, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A));

            // Example: count 1 stored, first seen on day 1, resumed on day 3; the stamp is outside
            // one day, so the count becomes 2 and the event check below runs.
            sessionCount++;

            // Fire session‑start event when all three conditions are met
            if (sessionCount == 2 && RemoteConfig.getToggle(PREF_KEY_RETENTION, false) && StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A).equals(siteGrow.fieldLibe(PREF_KEY_REGISTERED))) {
                LogUtil.logDebug(LOG_TAG, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A));
                // A null SDK skips the event, yet the count of 2 is still stored below, so the
                // event is not retried.
                TenjinSDK tenjinSDK = getSdk();
                if (tenjinSDK != null) {
                    tenjinSDK.eventWithName(EVENT_SESSION_START);
                }
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A));
            }

            // Track sessions and record timestamp
            RemoteConfig.hasInt(PREF_KEY_SESSION_COUNT, sessionCount);
            // With the count at 2 the early return above stops all later work, whether or not the
            // event fired.
            RemoteConfig.hasLong(PREF_KEY_LAST_EVENT_TIME, currentTimeMs);

        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }
    }

    // − Activity callbacks and events −

    public static void onActivityResumed(Activity activity) {
        // Connects first, so getSdk has already tried to build the instance before
        // checkSessionStart needs it.
        connectSdk(activity);
        checkSessionStart(activity);
    }

    public static void onActivityPaused(Activity activity) {
    }

    /**
     * Logs and sends a named Tenjin event if the feature flag allows it.
     */
    public static void trackEvent(String eventName) {
        // The name is logged before the flag check, so dropped events still appear in the log.
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]) + eventName);
        if (!forMet.raldeNor.dreAssociationUni.codes.RemoteConfig.getFlagDefaultTrue5()) {
            return;
        }
        TenjinSDK tenjinSDK = getSdk();
        if (tenjinSDK != null) {
            tenjinSDK.eventWithName(eventName);
        }
    }

    /**
     * Same gate and send as trackEvent, without the log line.
     */
    public static void trackEventDirect(String eventName) {
        if (!forMet.raldeNor.dreAssociationUni.codes.RemoteConfig.getFlagDefaultTrue5()) {
            return;
        }

        TenjinSDK tenjinSDK = getSdk();

        if (tenjinSDK != null) {
            tenjinSDK.eventWithName(eventName);
        }
    }

    static void trackEventIfAllowed(String eventName) {
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A) + eventName);
        // Only names present in siteGrow's feature list are sent; others are logged and dropped.
        if (!siteGrow.getFeatureList().contains(eventName)) {
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A) + eventName);
            return;
        }

        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]));
        TenjinSDK tenjinSDK = getSdk();
        if (tenjinSDK != null) {
            tenjinSDK.eventWithName(eventName);
        }
    }

    public static void onActivityStopped(Activity activity) {
    }

    public static void connectSdk(Activity activity) {
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]));
        try {
            TenjinSDK sdk = getSdk();
            if (sdk != null) {
                // connect is called on every invocation, whether or not attribution has arrived.
                sdk.connect();
                if (!attributionReceived) {
                    lastInitAttemptMillis = System.currentTimeMillis();
                    // Starts the delayed cycle: requestAttribution re-posts this method until
                    // attributionReceived is true or a guard in it returns early.
                    requestAttribution(sdk, activity);
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }
        // Runs after the try, so the listener is installed when the flag is on even if the SDK is
        // null or connecting threw; a new LoggingEventListener is created on every call.
        if (forMet.raldeNor.dreAssociationUni.codes.RemoteConfig.getFlagDefaultFalse9()) {
            siteGrow.setDataListener(new LoggingEventListener());
        }
    }

    static boolean isTrackingActive(boolean checkTodayOnly) {
        // Both the remote flag and a non-empty key copy are required, and the result overwrites
        // isTrackingEnabled.
        isTrackingEnabled = forMet.raldeNor.dreAssociationUni.codes.RemoteConfig.getBoolean(PREF_KEY_DEBUG_MODE, false)
                && !TextUtils.isEmpty(cachedUserKey);

        long firstLaunchMs = siteGrow.getFirstLaunchTime();
        if (checkTodayOnly) {
            // Example: first launch at 10:00 and now 09:00 the next day gives 23 hours, within
            // 86,400,000 ms, so true; exactly 24 hours still passes because of <=.
            return isTrackingEnabled && (System.currentTimeMillis() - firstLaunchMs <= ONE_DAY_MS);
        }
        return isTrackingEnabled;
    }

    public static void retryPendingEvents() {
        try {
            // Counts calls starting from 1; each call below 4 stores the next value on exit.
            int attemptCount = RemoteConfig.getInt(EVENT_INSTALL_COMPLETE, 1);

            LogUtil.logDebug(LOG_TAG, StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]) + attemptCount);

            // Trace: calls see 1, 2 and 3 and store 2, 3 and 4; the fourth call sees 4 and returns
            // here without storing, so the counter stays at 4 and the events below run only on the
            // third call.
            if (attemptCount > 3) {
                LogUtil.logDebug(LOG_TAG, StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]));
                return;
            }

            if (attemptCount == 3) {
                LogUtil.logDebug(LOG_TAG, StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]));

                // The order event needs the tracked field to equal a decoded constant exactly; a
                // null field never matches.
                if (StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A).equals(siteGrow.fieldLibe(PREF_KEY_TRACKED))) {
                    TenjinSDK tenjinSDK = getSdk();
                    if (tenjinSDK != null) {
                        tenjinSDK.eventWithName(EVENT_ORDER_PLACED);
                    }
                    LogUtil.logDebug(LOG_TAG, StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]));
                }

                if (siteGrow.isNewInstall()) {
                    LogUtil.logDebug(LOG_TAG, StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]) + RemoteConfig.getToggle(StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]), false));
                    // The revenue event needs a new install, a remote toggle and a matching
                    // active-session field, all checked on the same third call.
                    if (RemoteConfig.getToggle(StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]), false) && StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x4A).equals(siteGrow.fieldLibe(PREF_KEY_ACTIVE_SESSION))) {
                        TenjinSDK tenjinSDK = getSdk();
                        if (tenjinSDK != null) {
                            tenjinSDK.eventWithName(EVENT_REVENUE);
                        }
                        LogUtil.logDebug(LOG_TAG, StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]));
                    }
                }
            }
            // Reached on every path that does not return early, including the third call whether
            // or not either event fired.
            RemoteConfig.hasInt(EVENT_INSTALL_COMPLETE, attemptCount + 1);
        } catch (Exception e2) {
            LogUtil.logDebug(LOG_TAG, e2.getMessage());
        }
    }

    public static void onActivityCreated(Activity activity, Application application, boolean internalTracking) {
    }

    // − SDK access −

    /** Returns the cached Tenjin instance, creating and configuring it from the current activity if needed. */
    static TenjinSDK getSdk() {
        if (sdkInstance != null) {
            return sdkInstance;
        }
        // Building needs a live activity; before one exists getSdk returns null and the next call
        // tries again.
        final Activity currentActivity = drAverIntention.getCurrentActivity();

        if (currentActivity == null) {
            return null;
        }

        try {
            // Assigned before configuration, so if a later step throws the field stays set and the
            // next getSdk returns this partly configured instance.
            sdkInstance = TenjinSDK.getInstance(currentActivity, apiKey);
            // Turns on the SDK's event caching setting before any event is sent.
            sdkInstance.setCacheEventSetting(true);
            sdkInstance.appendAppSubversion(siteGrow.getExtraModules());

            // Store type
            sdkInstance.setAppStore(TenjinSDK.AppStoreType.googleplay);

            // The customer user id comes from selectionGui.banksRes and is read back a few lines
            // below.
            sdkInstance.setCustomerUserId(selectionGui.banksRes());

            RemoteConfig.hasString(StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]), StringDecoder.decodeLeading((byte) 0x4A, new byte[0], new byte[0]));

            // Hands the analytics installation id and customer user id to EventRegistry under a
            // decoded name, so its listeners can use them.
            EventRegistry.setCurrent(StringDecoder.decodeSeeded(new byte[0], (byte) 0x4A, new byte[0]), sdkInstance.getAnalyticsInstallationId(), sdkInstance.getCustomerUserId());

            return sdkInstance;
        } catch (Exception e) {
            // Any failure is logged and reported as null, which every caller here treats as
            // nothing to send.
            LogUtil.logDebug(LOG_TAG, e.getMessage());
            return null;
        }
    }

}

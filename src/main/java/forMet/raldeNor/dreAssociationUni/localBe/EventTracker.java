/*
 * Builds analytics events as JSON and posts each one through a fresh RetryingHttpClient to the
 * address read from the event_url meta-data. init must run first. It stores the application
 * context and start time, then starts a RetryFetchThread. sendEvent and the static helpers post
 * through that stored context. Every post adds the session id and the wall-clock time and
 * increments requestCounter.
 */
package forMet.raldeNor.dreAssociationUni.localBe;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.governorEffective.selectionGui;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * The analytics singleton: each event goes as JSON, with retries, to the events address that the
 * manifest's meta-data names.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";
    private static final String KEY_EVENT_URL = "event_url";
    private static final String KEY_BYPASS_EVENTS = "bypass_events";
    private static EventTracker instance;
    static long batchCounter;
    static long flushCounter;
    static int requestCounter;
    int failCount;
    int reportLevel;
    private Context context;
    private long startTime;

    /**
     * Lazy singleton; synchronized so that concurrent first calls still create just one instance.
     */
    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * Calls made before init have a null context. The address lookup then gives an empty string,
     * the request build throws, and sendEvent logs the error and drops the event.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.startTime = SystemClock.elapsedRealtime();
        handleRequest(this.context);
    }

    // Sends the launch event from a background thread once the device id is known.
    void handleRequest(Context context) {
        new RetryFetchThread(this, context).start();
    }

    String getDeviceTag(Context context) {
        String deviceId = selectionGui.banksRes(context);
        // An empty id becomes null, and org.json's put with a null value drops the "device" key
        // from the event.
        return TextUtils.isEmpty(deviceId) ? null : deviceId;
    }

    long getActiveTime() {
        // Milliseconds since init on the elapsed-realtime clock, so changes to the wall clock
        // don't shift it.
        return SystemClock.elapsedRealtime() - startTime;
    }

    void sendEventWithTags(Context context, String event, String deviceTag, boolean launch, int level, int retries,
                           String firstSendTime, String activeTime, int request) {
        // All nine values go into one flat JSON object, and any failure in building or posting it
        // is only logged.
        try {
            post(context, new JSONObject().put("event", event).put("device", deviceTag).put("launch", launch)
                    .put("level", level).put("retries", retries).put("first_send", firstSendTime)
                    .put("active_time", activeTime).put("request", request));
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
        }
    }

    public void sendEvent(String event, String value) {
        try {
            post(context, new JSONObject().put("event", event).put("value", value));
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
        }
    }

    /**
     * The category becomes the event name and the step its value.
     */
    public void trackRequest(Context context, String category, String step) {
        sendEvent(category, step);
    }

    /**
     * The page becomes the event name and the step its value.
     */
    public void trackInContext(Context context, String page, String step) {
        sendEvent(page, step);
    }

    public void onPageStart(String page) {
        sendEvent("page_start", page);
    }

    public void onPageEnd(String page) {
        sendEvent("page_end", page);
    }

    public void onActivityStart(String activity) {
        sendEvent("activity_start", activity);
    }

    public void onActivityStop(String activity) {
        sendEvent("activity_stop", activity);
    }

    public void onFinished() {
        // Sent with an empty value, since the event name alone carries the meaning.
        sendEvent("attribution_finished", "");
    }

    public static void trackEventPair(String event, String value) {
        getInstance().sendEvent(event, value);
    }

    public static void trackEventPair(String event, String value, int count) {
        // Example: event "level", value "5", count 3 sends the value "5|3".
        getInstance().sendEvent(event, value + "|" + count);
    }

    // The events that the manifest's meta-data lists go to this tracker alone, not to other analytics.
    public static boolean canSendBypassEvent(String event) {
        // Whole comma-separated entries are matched and spaces are not trimmed. With meta-data
        // "a,b", "b" matches, but with "a, b" it does not.
        return !TextUtils.isEmpty(event) && Arrays.asList(siteGrow.fieldLibe(KEY_BYPASS_EVENTS).split(",")).contains(event);
    }

    private void post(Context context, JSONObject json) throws Exception {
        // Incremented before the request is built, so it counts each post attempt, including one
        // whose build throws.
        requestCounter++;
        json.put("session", siteGrow.getSessionId()).put("time", System.currentTimeMillis());
        // Each event gets its own client object and therefore its own attempt count.
        new RetryingHttpClient(siteGrow.fieldLibe(KEY_EVENT_URL, context), json.toString()).send();
    }
}

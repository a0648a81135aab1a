/*
 * Static entry point for driving the SDK. Most public methods get the current activity from
 * ActivityHolder, return quietly when there is none, and post a small Runnable to that activity's
 * UI thread. bootstrap runs one-time startup: it registers an exit listener and a status callback,
 * then replays entries kept in RemoteConfig. recordEntry saves an entry through saveEntry when no
 * activity exists, and restoreEntries later feeds saved entries back through recordEntry and then
 * empties the store. Static flags remember whether startup and initialization have already run.
 */
package forMet.aiArmySinging.juniDom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import mivoTo.newspaperStra.meansBirthBu.ActivityHolder;
import mivoTo.newspaperStra.meansBirthBu.ContextHolder;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.eaAccuracyPleasant.app.activity.ExitListener;
import forMet.eaAccuracyPleasant.app.activity.ActivityStack;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;
import forMet.raldeNor.dreAssociationUni.activitylistener.AnalyticsInitializer;
import forMet.raldeNor.dreAssociationUni.attribution.EventRegistry;
import forMet.raldeNor.dreAssociationUni.DialogCallback;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkBridge {

    private static final String logTag = StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)103);

    /**
     * Set by bootstrap and never cleared in this class, so every later bootstrap call stops at its
     * started check.
     */
    private static boolean started = false;

    static Map<String,Long> lastSeen = new HashMap<>();

    public static ActionHandler actionHandler;

    /**
     * Registered with ActivityStack during bootstrap, once per process because of the started
     * guard.
     */
    private static ExitListener stateListener = new ActivityStarter();

    /**
     * Passed to siteGrow.setStatusCallback in bootstrap before showNotice is called.
     */
    private static DialogCallback siteCallback = new EventReporter();

    //init the sdk lock
    private static boolean initialized = false;

    /**
     * Appends one entry to a JSON array that lives inside a JSON object stored as a string in
     * RemoteConfig. Each call reads, changes and writes back the whole object. On a JSONException
     * the error is logged and the entry is dropped.
     */
    public static void saveEntry(String key, String val) {
        String jsonStr = RemoteConfig.getString(StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}),"");
        LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}),jsonStr);
        try {
            // An empty or missing stored string starts a new object rather than failing to parse.
            JSONObject jo = TextUtils.isEmpty(jsonStr) ? new JSONObject() : new JSONObject(jsonStr);
            JSONArray ja;
            if(jo.has(StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}))){
                ja = jo.getJSONArray(StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}));
            }else{
                ja = new JSONArray();
                // The new array is put into the object before it is filled; the object holds the
                // same array, so the entry appended below still appears when the object is
                // serialized.
                jo.put(StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}),ja);
            }
            JSONObject o = new JSONObject();
            o.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)103),key);
            o.put(StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}),val);
            // Besides the key and value, each entry stores the current siteGrow session id.
            o.put(StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}),siteGrow.getSessionId());
            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)103),o.toString());
            ja.put(o);
            // Writes the serialized object back using the same decodeLeading arguments that were
            // used for the read.
            RemoteConfig.hasString(StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}),jo.toString());
        } catch (JSONException e) {
            LogUtil.logDebug(logTag,StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}) + e.getMessage());
        }
    }

    /**
     * Replays saved entries in stored order by passing each key and a prefixed value to
     * recordEntry, then writes an empty string to that slot. If no activity exists it returns
     * before reading, so saved entries stay for a later call.
     */
    private static void restoreEntries() {
        if(ActivityHolder.getCurrentActivity() == null) {
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)103));
            return;
        }
        String jsonStr = RemoteConfig.getString(StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}),"");
        LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}),jsonStr);
        if(!TextUtils.isEmpty(jsonStr)){
            JSONArray ja = null;
            try {
                JSONObject jo = new JSONObject(jsonStr);
                if(jo.has(StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}))) {
                    ja = jo.getJSONArray(StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}));
                }
            } catch (JSONException e) {
                LogUtil.logDebug(logTag,StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)103) + e.getMessage());
            }
            if(ja != null){
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject o = ja.optJSONObject(i);
                    LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)103),o.toString());
                    o.optString(StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}));
                    String key = o.optString(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)103));
                    String val = o.optString(StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}));
                    recordEntry(key,StringDecoder.decodeLeading((byte)103,new byte[]{}, new byte[]{}) + val);
                }
            }
        }
        RemoteConfig.hasString(StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}),"");
    }

    /**
     * The activity argument is only checked for null; bootstrap then looks up the current activity
     * from ActivityHolder on its own.
     */
    public static void start(Activity activity) {
        LogUtil.logVerbose(logTag,StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)103));
        if(activity == null) {
            LogUtil.logDebug(logTag,StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}));
            return;
        }
        bootstrap();
    }

    static void ensureInitialized(Activity activity) {
        initOnce(activity);
        return;
    }

    @SuppressLint("NamingConventionWarning")
    public static void onPause() {
    }

    public static String currentPage(String page) {
        ContextHolder.getActivityContext();
        return "";
    }

    @SuppressLint("NamingConventionWarning")
    public static void onStop() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void onDestroy() {
    }

    public static void dispatchKey(String userId) {
        Activity activity = ActivityHolder.getCurrentActivity();
        if(activity == null) return;
        activity.runOnUiThread(new KeyTask(userId));
    }

    public static void setDebugMode(boolean enabled) {
    }

    public static void reportMessage(String message) {
        Activity activity = ActivityHolder.getCurrentActivity();
        if(activity == null) return;
        activity.runOnUiThread(new ReportTask(message));
    }

    public static void logTarget(String context) {
        Activity activity = ActivityHolder.getCurrentActivity();
        if(activity == null) return;
        activity.runOnUiThread(new LoggingTask(context));
    }

    public static void closeView() {
        Activity activity = ActivityHolder.getCurrentActivity();
        if(activity == null) return;
        activity.runOnUiThread(new ActivityPauseTask(activity));
    }

    public static void saveFlag(Activity activity, boolean flag) {
        RemoteConfig.getBoolean(StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}),flag);
    }

    /**
     * The flag is set before the logging and the method is synchronized, so concurrent or repeated
     * callers return at once after the first call.
     */
    private static synchronized void initOnce(Activity activity) {
        if(initialized)
            return;
        initialized = true;
        LogUtil.logDebug(logTag,StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}));
        LogUtil.logDebug(logTag,StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}));
    }

    public static void fallback(String key, String value) {
        Activity activity;
        activity = ActivityHolder.getCurrentActivity();
        if ((activity == null)) {
            return;
        }
        activity.runOnUiThread(new FallbackTask(key, value));
    }

    public static void refresh() {
        LogUtil.logVerbose(logTag,StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}));
        Activity activity = ActivityHolder.getCurrentActivity();
        if(activity == null) return;
        activity.runOnUiThread(new ActivityResumeTask(activity));
    }

    public static void notifyUi() {
        LogUtil.logWarn(logTag,StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}));
        Activity activity = ActivityHolder.getCurrentActivity();
        if(activity == null) return;
        activity.runOnUiThread(new UiNotifyTask());
    }

    public static void recordTimestamp(String value) {
        Activity activity;
        activity = ActivityHolder.getCurrentActivity();
        if ((activity == null)) {
            return;
        }
        activity.runOnUiThread(new TimestampedTask(value));
    }

    /**
     * Forwarded straight on the caller's thread, with no activity lookup and no UI-thread posting.
     */
    public static void publishMetric(String eventName, String category, String targetT, Double targetKey, String targetVal) {
        EventRegistry.publishMeasurement(eventName,category,targetT,targetKey,targetVal);
    }

    public static void copyFile(String from, String to) {
        Activity activity = ActivityHolder.getCurrentActivity();
        if ((activity == null)) {
            return;
        }

        activity.runOnUiThread(new CopyTask(from, to));
    }

    /**
     * With an activity, the entry is handled by a BackupTask on the UI thread. Without one, it is
     * saved through saveEntry so that restoreEntries can replay it during a later bootstrap.
     */
    public static void recordEntry(String key, String val) {
        Activity activity = ActivityHolder.getCurrentActivity();
        if(activity == null){
            LogUtil.logWarn(logTag,StringDecoder.decodeLeading((byte)103,new byte[]{},new byte[]{}));
            saveEntry(key,val);
            return;
        }
        activity.runOnUiThread(new BackupTask(activity, key, val));
    }

    /**
     * The user id is set before the int event is fired, so the event is sent after the new id is
     * in place.
     */
    public static void setUserInfo(String userId, int value) {
        EventRegistry.setUserId(userId);
        EventRegistry.fireIntEvent(value);
    }

    public static void runIndexed(String value, int index) {
        Activity activity;
        activity = ActivityHolder.getCurrentActivity();
        if ((activity == null)) {
            return;
        }
        activity.runOnUiThread(new IndexedTask(value, index));
    }

    /**
     * Does nothing without a current activity. initAnalytics runs before the started check, so it
     * runs on every call that has an activity, while the steps below it run only once.
     */
    public static void bootstrap() {
        Activity activity = ActivityHolder.getCurrentActivity();
        if(activity == null) return;
        AnalyticsInitializer.initAnalytics();
        LogUtil.logVerbose(logTag,StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)103));
        if(started) {
            LogUtil.logError(logTag,StringDecoder.decodeSeeded(new byte[]{},(byte)103,new byte[]{}));
            return;
        }
        started = true;
        // The resume dispatch, listener and callback registration, and notice all happen before
        // restoreEntries, so replayed entries are handled after this setup is done.
        ListenerRegistry.dispatchActivityResume(activity);
        ActivityStack.getInstance().addExitListener(stateListener);
        siteGrow.setStatusCallback(siteCallback);
        siteGrow.showNotice();
        restoreEntries();
    }

    /** The game side's hook for the intent action that it handles itself. */
    public interface ActionHandler {
        void handle();
    }
}

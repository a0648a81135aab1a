/*
 * All state is static, and work goes through one main-looper Handler: the post variants queue
 * tasks, runTask runs a task inline when already on the main thread, and postWhenReady polls
 * AdInitState until initialization is done. init stamps the start time, decides whether this is
 * the main process, reads back the show counter and posts InitTask. loadModules turns moduleOrder
 * into loaders sorted by rank. Showing depends on isExpiryValid and isTimeWindowOpen;
 * incrementCounter stamps each show and updateCounterStorage passes the count on.
 */
package sdk.ads.display;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ads.banner.AdLoader;
import app.ads.banner.ScoredItem;

/**
 * The shared ad registry: the loaders by name, the current activity, the rankings, the module order and the
 * flags the ad controllers read, with their posting helpers and gates.
 */
public class suPaletteLine {
    private static final String TAG = "suPaletteLine";
    private static final String KEY_COUNTER = "ad_show_counter";
    private static final long DEFAULT_DELAY_MS = 0L;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Insertion order is kept, and SelectionTask and RetryAllTask iterate in that order; adUnits
     * and loaders are this same map under other names.
     */
    public static final Map<String, AdLoader> modules = new LinkedHashMap<>();
    public static final Map<String, AdLoader> adUnits = modules;
    public static final Map<String, AdLoader> loaders = modules;
    public static Activity currentActivity;
    public static RankingStore moduleRegistry = new RankingStore();
    public static Map<String, Integer> moduleOrder;
    public static boolean remoteEnabled;
    public static boolean lifecycleNotified;
    public static boolean mainProcess = true;
    public static boolean paused;
    static AdMode mode;
    static int counter;
    static long initMillis;
    static long lastShowMillis;

    static String getTag() {
        return TAG;
    }

    static void init() {
        initMillis = SystemClock.elapsedRealtime();
        String process = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        // Counts as the main process when the names match, and also when no activity is known yet
        // or the API is below 28, where the name is not read.
        mainProcess = currentActivity == null || process == null || process.equals(currentActivity.getPackageName());
        counter = forMet.eaAccuracyPleasant.prefs.RemoteConfig.getInt(KEY_COUNTER, counter);
        post(new InitTask());
    }

    // One loader per module the game named, in the order it gave them.
    static Map<String, AdLoader> loadModules(Activity activity) {
        Map<String, AdLoader> map = new LinkedHashMap<>();
        // Without an order from the game, no loaders are made and an empty map is returned.
        if (moduleOrder == null) return map;
        List<Map.Entry<String, Integer>> order = new ArrayList<>(moduleOrder.entrySet());
        Collections.sort(order, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                // Ascending by value: {b=2, a=1} yields a, then b; Collections.sort is stable, so
                // equal values keep the map's iteration order.
                return a.getValue().compareTo(b.getValue());
            }
        });
        for (Map.Entry<String, Integer> entry : order) {
            AdLoader loader = new AdLoader(entry.getKey());
            loader.setActivity(activity);
            map.put(entry.getKey(), loader);
        }
        return map;
    }

    protected static void onActivityStart(Activity activity) {
        // Null is ignored, so the last known activity stays in place.
        if (activity == null) return;
        currentActivity = activity;
        for (AdLoader loader : modules.values()) {
            loader.setActivity(activity);
        }
    }

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void post(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public static void postWithDefaultDelay(Runnable task) {
        handler.postDelayed(task, DEFAULT_DELAY_MS);
    }

    public static void postToMainThread(Runnable task) {
        handler.post(task);
    }

    // Runs the task once the modules are initialized, checking again after each delay.
    public static void postWhenReady(final Runnable task, final long delayMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdInitState.isReady()) {
                    task.run();
                } else {
                    // Re-posts itself with the same delay; with 500 ms it checks every half second
                    // until initialization is done.
                    postWhenReady(task, delayMs);
                }
            }
        }, delayMs);
    }

    public static void runTask(Runnable task) {
        // On the main thread the task runs before runTask returns; from any other thread it is
        // queued to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public static AdMode resolveMode() {
        return mode;
    }

    // No ad before the hub was started and its hold-off has run out.
    public static boolean isExpiryValid() {
        // False until init has set initMillis; started 10 s ago with a 30 s expiry gives false,
        // and 40 s ago gives true.
        return initMillis > 0 && SystemClock.elapsedRealtime() - initMillis >= RemoteConfig.getExpiryMillis();
    }

    // The configured gap since the last counted show has passed.
    public static boolean isTimeWindowOpen() {
        // A lastShowMillis of 0 means no show has been counted yet, so the window is open.
        return lastShowMillis == 0 || SystemClock.elapsedRealtime() - lastShowMillis >= RemoteConfig.getDurationMillis();
    }

    public static ArrayList<ScoredItem> getActiveModules() {
        // The five ranking getters each return one of the registry's rankings: daily, weekly,
        // monthly, yearly and persisted.
        return moduleRegistry.getDailyRanking();
    }

    public static ArrayList<ScoredItem> getSecondaryModules() {
        return moduleRegistry.getWeeklyRanking();
    }

    public static ArrayList<ScoredItem> sortedItems() {
        return moduleRegistry.getMonthlyRanking();
    }

    public static ArrayList<ScoredItem> selectAgentByTag() {
        return moduleRegistry.getYearlyRanking();
    }

    public static ArrayList<ScoredItem> emptyModules() {
        return moduleRegistry.getPersistedRanking();
    }

    public static void incrementCounter() {
        counter++;
        // Stamps the time that isTimeWindowOpen measures from.
        lastShowMillis = SystemClock.elapsedRealtime();
    }

    public static void updateCounterStorage() {
        // Passes the current counter to the preference helper under the same key init reads it
        // from.
        forMet.eaAccuracyPleasant.prefs.RemoteConfig.hasInt(KEY_COUNTER, counter);
    }
}

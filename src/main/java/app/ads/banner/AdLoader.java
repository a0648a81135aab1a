/*
 * Runs the ad loading, showing and teardown for one ad key across twelve ad types, each an index
 * into parallel per-type arrays and lists. Loading starts from addAdUnit, loadAll or requestLoad,
 * which post tasks through TaskRunner; fetchAd then asks MaxAdManager for an ad, and onAdLoaded
 * queues the result in that type's pendingQueue and resets its failure count. showAd takes the
 * next queued ad, renders it into the container that addToLayout registered, and moves it to
 * history. removeAd and dismissAd later detach the view, destroy its loader, reopen the type's
 * gate and post a reload. Static fields such as the close, cancel and cooldown timestamps and the
 * listeners are shared by every instance, while queues, prices and timings belong to each
 * instance.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import forMet.eaAccuracyPleasant.oxyTrue.widget.TouchInterceptLayout;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;
import forMet.raldeNor.dreAssociationUni.siteGrow;
import lib.core.concurrent.TaskRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One ad module: per ad type it keeps its ad units (slots), the queue of loaded ads, load state, failure
 * counts, prices and timings; it loads through the ad SDK, retries failed loads after a backoff, shows,
 * hides and dismisses ads, and reports each step.
 */
public class AdLoader {
    static final String TAG = "AdLoader";
    /**
     * Sizes every per-type array and list, so valid types are 0 to 11; most accessors index
     * directly and throw for anything outside that range, while getGate returns null instead.
     */
    static final int TYPE_COUNT = 12;
    public static final long CHECK_INTERVAL_MS = 60_000L;
    /**
     * Serves as the base delay for computeBackoff and as the window that isAdClosed and isCanceled
     * measure against.
     */
    public static final long FALLBACK_TIMEOUT_MS = 5_000L;
    /**
     * Caps computeBackoff: 300000 ms, i.e. five minutes.
     */
    static final long MAX_BACKOFF_MS = 300_000L;
    /**
     * Types 3, 4 and 5 count as full screen: showing one leaves its gate busy and sets adShowing,
     * and dismissing one sets closedAt and calls exitListener.
     */
    private static final int[] FULL_SCREEN_TYPES = {3, 4, 5};
    static final int BANNER_TYPE = 0;
    static final int SPLASH_TYPE = 10;
    static final int APP_OPEN_TYPE = 11;
    static final int TIMED_TYPE = 9;
    static boolean initReported;

    /**
     * The static fields below are shared by all AdLoader instances, unlike the per-instance state
     * after them.
     */
    public static long accumulatedTime;
    public static long impressionCount;
    public static long currentMillis;
    public static long errorCount;
    public static boolean adShowing;
    public static boolean closeOnBack;
    public static boolean closeRequested;
    public static boolean hasPendingLoad;
    public static boolean retryScheduled;
    public static String bannerText = "";
    public static String cacheKey = "";
    public static String interstitialLabel = "";
    /**
     * Time of the last full-screen dismiss; isAdClosed is true for FALLBACK_TIMEOUT_MS after it.
     */
    static long closedAt;
    /**
     * Time of the last full-screen show that found nothing to show; read by isCanceled.
     */
    static long canceledAt;
    /**
     * Together with currentMillis, this is the start point of the cooldown in isInCooldown; the
     * later of the two wins.
     */
    static long intervalStart;
    static int displayMode;
    /**
     * Cooldown length in seconds, multiplied by 1000L in isInCooldown.
     */
    static int retryLimit;
    static boolean sessionActive;
    static RelativeLayout headerLayout;
    static RelativeLayout footerLayout;
    static DismissCallback exitListener;
    static LoadCallback bannerListener;
    static NativeAdCallback dataLoader;
    static AdStateListener adState;
    static AdStateListener loadState;
    static AdStateListener sharedState;

    private final String adKey;
    /**
     * Built last in the constructor with this loader, after the field initializers have already
     * created the per-type arrays.
     */
    final MaxAdManager maxAdManager;
    Activity activity;

    boolean skipCheck;
    boolean adReady;
    boolean recoveryEnabled;
    boolean debugLogsEnabled;
    boolean hasDebugSlot;
    boolean hasLandscapeSlot;
    boolean initialized;
    boolean readyToShow;
    String ready3 = "";
    int fullScreenFailures;
    /**
     * Slot id taken from the most recent addToLayout; show, showNow and refreshAd reuse it.
     */
    int currentSlot;
    /**
     * Most recently shown ad. It is cleared only by releaseAd, so it can still point at an item
     * that removeAd has already dismissed.
     */
    AdSlot<NativeAdHolder> shownSlot;

    /**
     * Opened in onResume; opening it runs and drops whatever tasks were deferred on it.
     */
    final AdGate clickGate = new AdGate();
    boolean adShown;
    boolean reportPending;
    String sinceFirstLoad = "";
    long firstLoadTime = System.currentTimeMillis();

    /**
     * Unit ids per type. A unit's position in its list is the slot number that addAdUnit returns
     * and getUnitId looks up.
     */
    private final List<List<String>> unitIds = new ArrayList<>();
    /**
     * One placement per type; each addAdUnit call for a type overwrites the previous one.
     */
    private final String[] placements = new String[TYPE_COUNT];
    /**
     * Per type, pendingQueue holds loaded ads that have not been shown yet and history holds ads
     * that have been shown and not yet removed.
     */
    private final List<RequestQueue<NativeAdHolder>> pages = new ArrayList<>();
    /**
     * Failures in a row per type. onAdLoaded sets it back to 0, computeBackoff and retry read it,
     * and resetState zeroes all of them.
     */
    private final int[] counts = new int[TYPE_COUNT];
    /**
     * Set to 1 for every type in the constructor; getMaxShows reads it.
     */
    private final int[] requiredCounts = new int[TYPE_COUNT];
    /**
     * Per-type flag set when a fetch starts and when an ad arrives. isLoaded(type) ignores it and
     * checks the queue instead; guardLoad, isReady6, isReady7 and isLoadingInProgress read it.
     */
    private final boolean[] loaded = new boolean[TYPE_COUNT];
    /**
     * Keys of the form "type_slot" for delayed loads that are waiting to fire, so each pair has at
     * most one.
     */
    private final Set<String> reloadPending = new HashSet<>();
    /**
     * True while a scheduleCheck timer is pending, so only one can wait at a time.
     */
    private boolean checkScheduled;
    /**
     * Highest revenue among the ads of a type; onAdLoaded raises it and showAd recomputes it from
     * what is still queued.
     */
    private final double[] prices = new double[TYPE_COUNT];
    private final AdGate[] gates = new AdGate[TYPE_COUNT];
    private final ViewGroup[] containers = new ViewGroup[TYPE_COUNT];
    private final RelativeLayout.LayoutParams[] layoutParams = new RelativeLayout.LayoutParams[TYPE_COUNT];
    /**
     * Maps event names to the last time each was recorded; sendReport sends this map as text.
     */
    private final Map<String, Long> timings = new HashMap<>();
    /**
     * Network name of the most recently loaded ad per type; networkOf turns null into "".
     */
    private final String[] networks = new String[TYPE_COUNT];
    private boolean active;
    private double lastEcpm;

    /**
     * Fills every per-type list and gate up front, so that get(type) and gates[type] are never
     * null for a valid type.
     */
    public AdLoader(String adKey) {
        this.adKey = adKey;
        for (int type = 0; type < TYPE_COUNT; type++) {
            unitIds.add(new ArrayList<>());
            pages.add(new RequestQueue<>());
            requiredCounts[type] = 1;
            gates[type] = new AdGate();
        }
        maxAdManager = new MaxAdManager(this);
    }

    public String getAdKey() {
        return adKey;
    }

    /**
     * For example, adKey "main" gives "AdLoader_main", which is used as a log prefix and by
     * sendReport as the report key.
     */
    String getPrefName() {
        return TAG + "_" + adKey;
    }

    /**
     * Linear scan of FULL_SCREEN_TYPES; for example, 4 gives true and 9 gives false.
     */
    static boolean containsCode(int type) {
        for (int fullScreen : FULL_SCREEN_TYPES) {
            if (fullScreen == type) {
                return true;
            }
        }
        return false;
    }

    static String getTypeLabel(int type) {
        return "type" + type;
    }

    /**
     * For example, unit "u1" with format "native" gives "u1_native".
     */
    String buildKey(String unit, String format) {
        return unit + "_" + format;
    }

    // Registers an ad unit of a type as its next slot; the unit's load is announced by AdLoadTask2.
    public int addAdUnit(int type, String logTag, String unit, String format, String placement) {
        // Slots are numbered in the order units are added: the first unit of a type is slot 0, the
        // second is slot 1. AdLoadTask2 is posted, so it runs after this method returns.
        List<String> units = unitIds.get(type);
        units.add(unit);
        placements[type] = placement;
        TaskRunner.post(new AdLoadTask2(this, logTag, unit, format, placement));
        return units.size() - 1;
    }

    String getUnitId(int slot, int type) {
        List<String> units = unitIds.get(type);
        // An out-of-range slot yields "", which fetchAd treats as no configured unit.
        return slot >= 0 && slot < units.size() ? units.get(slot) : "";
    }

    RequestQueue<NativeAdHolder> getPageList(int type) {
        return pages.get(type);
    }

    int getRequiredCount(int type) {
        return requiredCounts[type];
    }

    int getCount(int type) {
        return counts[type];
    }

    void setCount(int type, int count) {
        counts[type] = count;
    }

    AdGate getGate(int type) {
        // The only per-type accessor that checks bounds; dismissAd also checks bounds before
        // calling setBusy.
        return type >= 0 && type < TYPE_COUNT ? gates[type] : null;
    }

    // Doubles the base delay for each failure in a row, up to MAX_BACKOFF_MS.
    long computeBackoff(int type, long baseMillis) {
        // Worked example with base 5000: a count of 0 or 1 gives 5000, a count of 3 gives 5000<<2
        // = 20000, and a count of 8 gives 640000, capped to 300000. Clamping the shift at 10 keeps
        // the shift small however high the count climbs.
        int failures = Math.max(getCount(type) - 1, 0);
        return Math.min(baseMillis << Math.min(failures, 10), MAX_BACKOFF_MS);
    }

    void markLoaded(int type, boolean state) {
        loaded[type] = state;
    }

    public boolean isLoaded(int type) {
        // True only when a loaded ad is waiting in the queue; the loaded[] flag plays no part
        // here.
        return !getPageList(type).pendingQueue.isEmpty();
    }

    void fetchAd(int slot, int type, String placement) {
        String unit = getUnitId(slot, type);
        if (unit.isEmpty()) {
            LogUtil.logWarn(TAG, getPrefName() + " no ad unit for type " + type + " slot " + slot);
            return;
        }
        // The flag is set before the request goes out, so guardLoad sees a load in flight even
        // before any ad arrives.
        markLoaded(type, true);
        record(type + "_load_" + slot);
        maxAdManager.loadAd(slot, type, placement, unit);
    }

    void onLayout(int slot, int type) {
        // Posting on the container runs the load through that view's message queue; without a
        // container the load goes to TaskRunner instead.
        Runnable load = () -> fetchAd(slot, type, placements[type]);
        if (containers[type] != null) {
            containers[type].post(load);
        } else {
            TaskRunner.post(load);
        }
    }

    // A delayed request re-checks its gates when it fires (RetryTask), one pending a type and slot; an immediate one tops up the queue.
    void requestLoad(int slot, int type, long delayMillis) {
        LogUtil.logVerbose(TAG, getPrefName() + " load type " + type + " slot " + slot + " in " + delayMillis);
        // A delay of zero or less loads at once through AdLoadTask, with no de-duplication.
        if (delayMillis <= 0) {
            TaskRunner.post(new AdLoadTask(this, type, true, slot, placements[type]));
        } else if (reloadPending.add(type + "_" + slot)) {
            TaskRunner.postDelayed(() -> {
                reloadPending.remove(type + "_" + slot);
                new RetryTask(this, type, slot, 0).run();
            }, delayMillis);
        }
    }

    void postEvent(int slot, int type, int attempt, String title, String msg) {
        // The banner type reports its failure to dataLoader and every other type reports to
        // bannerListener; after that, ConnectTask is posted with the attempt details.
        if (type == BANNER_TYPE && dataLoader != null) {
            dataLoader.onFailed();
        } else if (type != BANNER_TYPE && bannerListener != null) {
            bannerListener.onFailed();
        }
        TaskRunner.post(new AdLoader$ConnectTask(this, slot, type, attempt, title, msg));
    }

    void onAdLoaded(int slot, int type, MaxAd ad, MaxNativeAdLoader loader) {
        // On the AdSlot, count carries the type and status carries the slot. showAd, onAdClicked,
        // dismissAd and removeAd read them back with that meaning.
        AdSlot<NativeAdHolder> item = new AdSlot<>();
        item.setAd(new NativeAdHolder(ad, slot, loader));
        item.setCount(type);
        item.setStatus(slot);
        item.setLabel(getTypeLabel(type));
        item.setText(ad.getNetworkName());
        item.setPlacement(placements[type]);
        item.setRevenue(ad.getRevenue());
        item.setLoaded(true);
        getPageList(type).pendingQueue.add(item);
        markLoaded(type, true);
        // A success clears the failure streak, so the next computeBackoff for this type starts
        // again from the base delay.
        setCount(type, 0);
        adReady = true;
        // Keeps the highest revenue seen: ads worth 0.5 and then 0.3 leave 0.5 until showAd
        // recomputes the value.
        prices[type] = Math.max(prices[type], ad.getRevenue());
        networks[type] = ad.getNetworkName();
        if (type == BANNER_TYPE && dataLoader != null) {
            dataLoader.onLoaded();
        } else if (type != BANNER_TYPE && bannerListener != null) {
            bannerListener.onSuccess();
        }
        record(type + "_loaded_" + slot);
        trackEvent(adKey, "ad_loaded", getTypeLabel(type), String.valueOf(slot), getUnitId(slot, type),
                item.getPlacement(), ad.getNetworkName(), String.valueOf(ad.getRevenue()));
    }

    void onAdClicked(int type) {
        // The touch is logged only when the ad on screen is of the clicked type.
        if (shownSlot != null && shownSlot.getCount() == type) {
            shownSlot.logTouchEvent(type);
        }
        if (type == BANNER_TYPE && dataLoader != null) {
            dataLoader.onClicked();
        }
    }

    void confirmConsent() {
        record(adKey + "_consent");
    }

    void trackEvent(String key, String event, String label, String value, String unit, String placement,
                    String format, String extra) {
        // Joins seven fields with "|" after the key; for example "main|type1|0|u1|p|Net|0.2".
        EventTracker.trackEventPair(event, key + "|" + label + "|" + value + "|" + unit + "|" + placement
                + "|" + format + "|" + extra);
    }

    void runWithCallback(String stateKey, String stateValue) {
        TaskRunner.post(new AdLoader$StartTask(this, stateKey, stateValue));
    }

    void scheduleCheck(long delayMillis) {
        // Further calls are dropped while a check is pending; the flag clears when the timer
        // fires, before loads are posted for every type that has units, followed by ReportTask.
        if (checkScheduled) {
            return;
        }
        checkScheduled = true;
        TaskRunner.postDelayed(() -> {
            checkScheduled = false;
            for (int type = 0; type < TYPE_COUNT; type++) {
                if (!unitIds.get(type).isEmpty()) {
                    TaskRunner.post(new AdLoadTask(this, type, false, 0, placements[type]));
                }
            }
            TaskRunner.post(new ReportTask(this));
        }, delayMillis);
    }

    // Lays out a type's container: its ads are shown in it.
    public void addToLayout(RelativeLayout container, RelativeLayout.LayoutParams params, int slotId, int type) {
        // Each type has one container and one set of layout params; a later call for the same type
        // replaces both.
        containers[type] = container;
        layoutParams[type] = params;
        currentSlot = slotId;
        // These flags only go from false to true through |=, and nothing shown here resets them.
        debugLogsEnabled |= type == 3;
        hasDebugSlot |= type == 4;
        hasLandscapeSlot |= type == 5;
        recoveryEnabled |= containsCode(type);
    }

    // Shows the next queued ad of a type in its container; the slot stays pending until it is hidden.
    public boolean showAd(Activity activity, int slotId, int type, RefreshingAdView listener) {
        this.activity = activity;
        ViewGroup container = containers[type];
        // With no container, the queue is not polled at all, so the loaded ad stays queued for a
        // later show.
        AdSlot<NativeAdHolder> item = container == null ? null : getPageList(type).pendingQueue.poll();
        if (item == null) {
            LogUtil.logVerbose(TAG, getPrefName() + " nothing to show for type " + type);
            // Only a full-screen miss is stamped, which opens the isCanceled window.
            if (containsCode(type)) {
                canceledAt = System.currentTimeMillis();
            }
            return false;
        }
        Context context = container.getContext();
        MaxNativeAdRenderer renderer = new MaxNativeAdRenderer(context, slotId);
        TouchInterceptLayout adView = new TouchInterceptLayout(context);
        item.setAdView(adView);
        item.setContainer(container);
        // Without a caller-supplied listener, the renderer itself serves as the listener, which
        // scheduleRefresh2 later asks for the next delay.
        item.setListener(listener != null ? listener : renderer);
        // The view is attached to the container before rendering, using the params registered for
        // this type.
        container.addView(adView, layoutParams[type]);
        renderer.renderAd(renderer.createAdView(context, item), item);
        item.setVisible(true);
        getPageList(type).history.add(item);
        shownSlot = item;
        // Recomputes the price from what is still queued; if the queue is now empty, the price
        // falls to 0.
        prices[type] = 0;
        for (AdSlot<NativeAdHolder> queued : getPageList(type).pendingQueue) {
            prices[type] = Math.max(prices[type], queued.getRevenue());
        }
        adShown = true;
        reportPending = true;
        // A non-full-screen show sets the gate not busy, which runs any deferred tasks right away;
        // a full-screen show keeps the gate busy until dismissAd.
        gates[type].setBusy(containsCode(type));
        // |= means a banner or other non-full-screen show never clears a full-screen adShowing.
        adShowing |= containsCode(type);
        renderer.setLastShownTime(System.currentTimeMillis());
        record(type + "_shown");
        trackEvent(adKey, "ad_shown", getTypeLabel(type), String.valueOf(item.getStatus()), getUnitId(item.getStatus(), type),
                item.getPlacement(), item.getText(), String.valueOf(item.getRevenue()));
        runWithCallback(getTypeLabel(type), item.getText());
        // Posts a load for the slot whose ad was just consumed, to refill the queue.
        TaskRunner.post(new AdLoadTask(this, type, false, item.getStatus(), placements[type]));
        if (type == BANNER_TYPE) {
            // getNextDelay is in seconds; for example, 30.0 gives a 30000 ms banner refresh.
            TaskRunner.post(new RetryTask2(this, (long) (renderer.getNextDelay() * 1000)));
        }
        return true;
    }

    void reportAdHidden(int status, int type, String label, String text, String placement) {
        trackEvent(adKey, "ad_hidden", label, String.valueOf(status), getUnitId(status, type), placement, text, "");
    }

    // Releases a hidden slot: its view leaves the layout and its type may load and show again.
    void dismissAd(AdSlot<NativeAdHolder> item) {
        TouchInterceptLayout view = item.getAdView();
        // The view is removed only while it is attached, so dismissing the same item twice does
        // not fail here.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        item.setVisible(false);
        item.setLoaded(false);
        // Destroying the native loader ends this ad's SDK resources; the item is already marked
        // not visible and not loaded.
        if (item.getAd() != null && item.getAd().getLoader() != null) {
            item.getAd().getLoader().destroy();
        }
        int type = item.getCount();
        if (type >= 0 && type < TYPE_COUNT) {
            gates[type].setBusy(false);
        }
        // A full-screen close clears adShowing and starts the isAdClosed window before
        // exitListener is told.
        if (containsCode(type)) {
            adShowing = false;
            closedAt = System.currentTimeMillis();
            if (exitListener != null) {
                exitListener.onClose();
            }
        }
        TaskRunner.post(new LoadTask(this));
    }

    public void hide() {
        TaskRunner.post(new ClearPendingTask(this));
    }

    void removeAd(int slotId, int type) {
        for (AdSlot<NativeAdHolder> item : new ArrayList<>(getPageList(type).history)) {
            // The value -2000 acts as a wildcard that removes every shown ad of the type. The loop
            // runs over a copy, so removing from history during it does not break the iteration.
            if (slotId == -2000 || item.getStatus() == slotId) {
                getPageList(type).history.remove(item);
                if (item.getAdView() != null) {
                    item.getAdView().setVisibility(View.GONE);
                }
                dismissAd(item);
            }
        }
    }

    public boolean show() {
        // Tries types 3, 4 and 5 in that order and stops at the first show that works, using the
        // last stored activity and currentSlot.
        for (int type : FULL_SCREEN_TYPES) {
            if (containers[type] != null && showAd(activity, currentSlot, type, null)) {
                return true;
            }
        }
        return false;
    }

    void loadAll() {
        // Posts an immediate slot-0 load for each type that has at least one unit; types with no
        // units are skipped.
        for (int type = 0; type < TYPE_COUNT; type++) {
            if (!unitIds.get(type).isEmpty()) {
                requestLoad(0, type, 0);
            }
        }
    }

    void attachActivity2(Activity activity) {
        this.activity = activity;
    }

    void prepareAd(Activity activity) {
        this.activity = activity;
        // Sets initialized before requesting loads for all configured types.
        initialized = true;
        loadAll();
    }

    public void scheduleShow(Activity activity) {
        this.activity = activity;
        readyToShow = true;
        TaskRunner.post(new ShowAdTask(this));
    }

    void runDelayed(long delayMillis) {
        TaskRunner.postDelayed(new LoadTask2(this), delayMillis);
    }

    void showAfterDelay(long delayMillis) {
        TaskRunner.postDelayed(new ShowAdTask(this), delayMillis);
    }

    void scheduleRefresh(long delayMillis) {
        TaskRunner.postDelayed(new RefreshTask4(this), delayMillis);
    }

    // Banner refresh: the next delay comes from the shown ad's view policy.
    void scheduleRefresh2() {
        // With no shown ad or listener, the delay in seconds comes from RemoteConfig instead.
        double delaySeconds = shownSlot != null && shownSlot.getListener() != null
                ? shownSlot.getListener().getNextDelay() : RemoteConfig.getDoubleDefault2_5_2();
        scheduleRefresh((long) (delaySeconds * 1000));
    }

    void refreshAd() {
        // Does nothing if nothing has been shown; otherwise the type is read first and the same
        // type is shown again at currentSlot.
        if (shownSlot == null) {
            return;
        }
        int type = shownSlot.getCount();
        hide();
        TaskRunner.post(() -> showAd(activity, currentSlot, type, null));
    }

    public void retryWithBackoff() {
        for (int type = 0; type < TYPE_COUNT; type++) {
            // Only configured types with an empty queue are retried, each after its own backoff
            // computed from its failure count.
            if (!unitIds.get(type).isEmpty() && !isLoaded(type)) {
                requestLoad(0, type, computeBackoff(type, FALLBACK_TIMEOUT_MS));
            }
        }
    }

    public void retry() {
        for (int type = 0; type < TYPE_COUNT; type++) {
            // Only types with at least one failure in a row are reloaded, and immediately.
            if (getCount(type) > 0 && !unitIds.get(type).isEmpty()) {
                requestLoad(0, type, 0);
            }
        }
    }

    void retryLoad() {
        retry();
    }

    void guardLoad() {
        for (int type = 0; type < TYPE_COUNT; type++) {
            // Returns as soon as any type is flagged, so loadAll runs only when no type has
            // started loading or loaded.
            if (loaded[type]) {
                return;
            }
        }
        loadAll();
    }

    void load() {
        loadAll();
    }

    void onLoad() {
        loadAll();
    }

    void doRequest() {
        loadAll();
    }

    void requestAd3() {
        loadAll();
    }

    public void requestAd4() {
        loadAll();
    }

    void onInit() {
        loadAll();
    }

    void onDismissed() {
        loadAll();
    }

    void applyAd() {
        show();
    }

    void onShow() {
        show();
    }

    void completeAd() {
        hide();
    }

    void onAdHidden2() {
        loadAll();
    }

    void onLoadSuccess() {
        readyToShow = true;
    }

    void releaseAd() {
        // Dismisses and forgets the current ad; the item remains in history until removeAd.
        if (shownSlot != null) {
            dismissAd(shownSlot);
            shownSlot = null;
        }
    }

    void stopAd() {
        readyToShow = false;
        releaseAd();
    }

    void resetState() {
        // Zeroes every type's failure streak, so later backoffs restart from the base delay.
        Arrays.fill(counts, 0);
        fullScreenFailures = 0;
        currentSlot = 0;
    }

    void onReset() {
        resetState();
    }

    void sendReport() {
        runWithCallback(getPrefName(), timings.toString());
    }

    void markTimestamps(String key) {
        record(key + "_stop");
    }

    void recordStart(String key) {
        record(key + "_start");
    }

    void recordFirstStart(String key) {
        // putIfAbsent keeps the first time, unlike record, which overwrites on every call.
        timings.putIfAbsent(key + "_first_start", System.currentTimeMillis());
    }

    void recordLoadTiming(String key) {
        record(key + "_load");
    }

    void markEvent(String key) {
        record(key + "_init");
    }

    void recordLoadEnd(String key) {
        record(key + "_load_end");
    }

    void recordFirstEvent(String key) {
        timings.putIfAbsent(key + "_first_event", System.currentTimeMillis());
    }

    void recordShowTiming(String key) {
        record(key + "_show");
    }

    void recordReport(String key) {
        record(key + "_report");
    }

    void recordRetry(String key) {
        record(key + "_retry");
    }

    void recordShowStart(String key) {
        record(key + "_show_start");
    }

    // The host's setup starts each ad type for the activity through one of these.
    private void startType(Activity activity, int type) {
        // ActivityInitTask is posted even when the type has no units; only the load depends on the
        // type being configured.
        TaskRunner.post(new ActivityInitTask(this, activity));
        if (!unitIds.get(type).isEmpty()) {
            requestLoad(0, type, 0);
        }
    }

    /**
     * These twelve methods each start one fixed type: prepare 0, loadAd 1, startLoad 2, configure
     * 3, showAd2 4, preloadAd 5, attachActivity 6, showAd 7, showAd4 8, loadAd2 9, showAd3 10,
     * runChecks 11.
     */
    public void prepare(Activity activity) {
        startType(activity, 0);
    }

    public void loadAd(Activity activity) {
        startType(activity, 1);
    }

    public void startLoad(Activity activity) {
        startType(activity, 2);
    }

    public void configure(Activity activity) {
        startType(activity, 3);
    }

    public void showAd2(Activity activity) {
        startType(activity, 4);
    }

    public void preloadAd(Activity activity) {
        startType(activity, 5);
    }

    public void attachActivity(Activity activity) {
        startType(activity, 6);
    }

    public void showAd(Activity activity) {
        startType(activity, 7);
    }

    public void showAd4(Activity activity) {
        startType(activity, 8);
    }

    public void loadAd2(Activity activity) {
        startType(activity, 9);
    }

    public void showAd3(Activity activity) {
        startType(activity, 10);
    }

    public void runChecks(Activity activity) {
        startType(activity, 11);
    }

    public void initAd(Activity activity) {
        // Posts the activity, then SDK init, then the load retry, and marks the loader initialized
        // in between.
        TaskRunner.post(new ActivityInitTask(this, activity));
        initialized = true;
        TaskRunner.post(new SdkInitTask(this));
        TaskRunner.post(new LoadRetryTask(this));
    }

    public void activity(Activity activity) {
        TaskRunner.post(new DelayedShowTask2(this, activity));
    }

    public void setActivity(Activity activity) {
        TaskRunner.post(new ActivityInitTask(this, activity));
    }

    public void attachToActivity(Activity activity) {
        TaskRunner.post(new ActivityInitTask(this, activity));
    }

    public void loadCached(Activity activity) {
        TaskRunner.post(new ShowTask(this, activity));
    }

    public void loadFallback(Activity activity) {
        TaskRunner.post(new ActivityInitTask(this, activity));
        TaskRunner.post(new LoadGuard(this));
    }

    public void show(Activity activity) {
        TaskRunner.post(new ActivityInitTask(this, activity));
        TaskRunner.post(new ApplyTask(this));
    }

    public boolean isDue(Activity activity) {
        this.activity = activity;
        // True when any type has an ad queued and no full-screen ad is on screen.
        return isLoaded() && !adShowing;
    }

    public boolean intervalMillis(Activity activity) {
        this.activity = activity;
        return isLoaded();
    }

    // Puts the ad layouts on the activity's screen.
    public void prepareView(Activity activity) {
        this.activity = activity;
        for (RelativeLayout layout : new RelativeLayout[]{headerLayout, footerLayout}) {
            // A layout is added only while it has no parent, so repeated calls never add it twice;
            // -1 is MATCH_PARENT for both dimensions.
            if (layout != null && layout.getParent() == null && activity != null) {
                activity.addContentView(layout, new ViewGroup.LayoutParams(-1, -1));
            }
        }
    }

    void prepareView() {
        prepareView(activity);
    }

    public static RelativeLayout getHeaderLayout() {
        return headerLayout;
    }

    public static void setTopLayout(RelativeLayout layout) {
        headerLayout = layout;
    }

    public static RelativeLayout getFooterLayout() {
        // The footer is created lazily from the app context; it stays null while that context is
        // null.
        if (footerLayout == null && siteGrow.getAppContext() != null) {
            footerLayout = new RelativeLayout(siteGrow.getAppContext());
        }
        return footerLayout;
    }

    public void addToFooter(RelativeLayout container, RelativeLayout.LayoutParams params, int slotId, int type) {
        addToLayout(container, params, slotId, type);
    }

    public void attachToLayout(RelativeLayout container, RelativeLayout.LayoutParams params) {
        addToLayout(container, params, currentSlot, BANNER_TYPE);
    }

    public void attachLayout(RelativeLayout container, RelativeLayout.LayoutParams params) {
        attachToLayout(container, params);
    }

    public void resetState5() {
        TaskRunner.post(new ReleaseAdTask(this));
    }

    public void showBanner() {
        showNow(BANNER_TYPE);
    }

    // Shows a type's next ad now, in its own layout or else in the footer.
    private boolean showNow(int type) {
        // The first show of a type with no container registers the footer for it, filling the
        // whole layout.
        if (containers[type] == null) {
            addToLayout(getFooterLayout(), new RelativeLayout.LayoutParams(-1, -1), currentSlot, type);
        }
        prepareView();
        return showAd(activity, currentSlot, type, null);
    }

    public static String prefix(String id) {
        // For example, "abc_def" gives "abc", a string with no underscore is returned whole, and
        // null gives "".
        if (id == null) {
            return "";
        }
        int end = id.indexOf('_');
        return end < 0 ? id : id.substring(0, end);
    }

    public double getBestPrice(int type) {
        return prices[type];
    }

    // The controllers' names for each type's price, network, readiness and show.
    public double getDuration() {
        return getBestPrice(1);
    }

    public String getPlacementId() {
        return networkOf(1);
    }

    public boolean canLoad() {
        return isLoaded(1);
    }

    public void consume() {
        showNow(1);
    }

    public void setDelay(double price) {
        prices[1] = price;
    }

    public double getLastEcpm() {
        return lastEcpm;
    }

    public String getPlacementId2() {
        return networkOf(8);
    }

    void setLastEcpm(double ecpm) {
        lastEcpm = ecpm;
    }

    /**
     * The double overload stores lastEcpm, while the int overload further down sets type 11's
     * failure count.
     */
    public void setRefreshInterval(double ecpm) {
        lastEcpm = ecpm;
    }

    public double getPrice() {
        return getBestPrice(3);
    }

    public String getAdUnitId2() {
        return networkOf(3);
    }

    public boolean canReload() {
        return isLoaded(3);
    }

    public void consumePriced() {
        showNow(3);
    }

    public void setPriceValue(double price) {
        prices[3] = price;
    }

    public double getCurrentPrice() {
        return getBestPrice(4);
    }

    public String getAdType() {
        return networkOf(4);
    }

    public boolean canShowPopup() {
        return isLoaded(4);
    }

    public void consumeCurrent() {
        showNow(4);
    }

    public void setEcpmValue(double price) {
        prices[4] = price;
    }

    public double getScaleRatio() {
        return getBestPrice(5);
    }

    public String getSessionId() {
        return networkOf(5);
    }

    public void countdownShow() {
        showNow(5);
    }

    public void scheduleShow(double delaySeconds) {
        // Converts seconds to milliseconds; for example, 1.5 gives 1500 before DelayedShowTask is
        // posted.
        readyToShow = true;
        TaskRunner.post(new DelayedShowTask(this, (long) (delaySeconds * 1000)));
    }

    public double getMaxDuration() {
        return getBestPrice(10);
    }

    public String getFirstTimestamp() {
        return networkOf(10);
    }

    public void cancelTimeout() {
        showNow(10);
    }

    public void setTimeout(double price) {
        prices[10] = price;
    }

    public boolean isDismissDelayPassed() {
        return isLoaded(2);
    }

    public void postToMain() {
        TaskRunner.post(() -> showNow(2));
    }

    public boolean canShow2() {
        return isLoaded(7);
    }

    public void showAdNow() {
        showNow(7);
    }

    public boolean isTimeoutEnabled() {
        return isLoaded(9);
    }

    public void release2() {
        showNow(9);
    }

    // Failure counts in a row per type, with their reset, load flag and reload.
    public int getShownCount() {
        return getCount(2);
    }

    public void setPriority(int count) {
        setCount(2, count);
    }

    public void setPaused2(boolean state) {
        markLoaded(2, state);
    }

    public void resetShownCount() {
        // Leaves type 2's count unchanged and only posts an immediate slot-0 load for it.
        requestLoad(0, 2, 0);
    }

    public int getState() {
        return getCount(7);
    }

    public void setSlot(int count) {
        setCount(7, count);
    }

    public void setRetryRequested(boolean state) {
        markLoaded(7, state);
    }

    public int getRetryAttempts() {
        return getCount(9);
    }

    public void setRetryCount(int count) {
        setCount(9, count);
    }

    public void setPaused(boolean state) {
        markLoaded(9, state);
    }

    public void notifyShown() {
        requestLoad(0, 9, 0);
    }

    public int getLevel() {
        return getCount(1);
    }

    public void setLevel(int count) {
        setCount(1, count);
    }

    public void setVisible2(boolean state) {
        markLoaded(1, state);
    }

    public void scheduleRetry() {
        // Delays type 1's reload by its backoff; with a count of 2 that is 10000 ms.
        requestLoad(0, 1, computeBackoff(1, FALLBACK_TIMEOUT_MS));
    }

    public int getRetryIndex() {
        return getCount(6);
    }

    public void setRefreshInterval2(int count) {
        setCount(6, count);
    }

    public void setRestartPending(boolean state) {
        markLoaded(6, state);
    }

    public void requestLoad() {
        requestLoad(0, 6, 0);
    }

    public int getBackoffCount() {
        return getCount(8);
    }

    public void setDisplayMode2(int count) {
        setCount(8, count);
    }

    public void setPaused3(boolean state) {
        markLoaded(8, state);
    }

    public int getRetryCount() {
        return getCount(11);
    }

    public void setRefreshInterval(int count) {
        setCount(11, count);
    }

    public void setVisible3(boolean state) {
        markLoaded(11, state);
    }

    public void scheduleRetry2() {
        requestLoad(0, 11, computeBackoff(11, FALLBACK_TIMEOUT_MS));
    }

    public int getErrorCount() {
        return getCount(BANNER_TYPE);
    }

    public void setBannerWidth(int count) {
        setCount(BANNER_TYPE, count);
    }

    public void setLoaded(boolean state) {
        markLoaded(BANNER_TYPE, state);
    }

    public boolean isEnabledByConfig() {
        return !unitIds.get(BANNER_TYPE).isEmpty();
    }

    public int getImpressionCount() {
        return getCount(10);
    }

    public int getMaxShows() {
        // With the constructor's requiredCounts of 1, this gives 3.
        return getRequiredCount(10) + 2;
    }

    public void setBannerHeight(int count) {
        setCount(10, count);
    }

    // Splash, app-open and timed loads: configured, loading, mark, load after a delay.
    public boolean isVisible4() {
        return !unitIds.get(SPLASH_TYPE).isEmpty();
    }

    public boolean isReady6() {
        return loaded[SPLASH_TYPE];
    }

    public void setPending(boolean state) {
        markLoaded(SPLASH_TYPE, state);
    }

    public void scheduleLoad(long delayMillis) {
        requestLoad(0, SPLASH_TYPE, delayMillis);
    }

    public boolean isVisible3() {
        return !unitIds.get(APP_OPEN_TYPE).isEmpty();
    }

    public boolean isLoadingInProgress() {
        return loaded[APP_OPEN_TYPE];
    }

    public void setEnabled2(boolean state) {
        markLoaded(APP_OPEN_TYPE, state);
    }

    public void scheduleLoad2(long delayMillis) {
        requestLoad(0, APP_OPEN_TYPE, delayMillis);
    }

    public boolean shouldRetry() {
        return !unitIds.get(TIMED_TYPE).isEmpty();
    }

    public boolean isReady7() {
        return loaded[TIMED_TYPE];
    }

    public void setRetrying(boolean state) {
        markLoaded(TIMED_TYPE, state);
    }

    public void startRetry(long delayMillis) {
        requestLoad(0, TIMED_TYPE, delayMillis);
    }

    public boolean isSink() {
        return isLoaded(5);
    }

    public boolean isVisible() {
        return isLoaded(4);
    }

    public boolean isEnabled() {
        return active;
    }

    public boolean isActive2() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        // Turning the loader on posts InitTask and turning it off posts ShowPopupTask; the flag is
        // set before either task runs.
        TaskRunner.post(active ? new InitTask(this) : new ShowPopupTask(this));
    }

    public void setSkipRequested(boolean skip) {
        skipCheck = skip;
    }

    public boolean isLoaded() {
        // True if any type has an ad waiting in its queue.
        for (int type = 0; type < TYPE_COUNT; type++) {
            if (isLoaded(type)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAdShown() {
        return shownSlot != null;
    }

    public boolean isConfigured() {
        for (List<String> units : unitIds) {
            if (!units.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public boolean isReady4() {
        return adReady;
    }

    public boolean isReady5() {
        return readyToShow;
    }

    public boolean isFinished() {
        return !adShowing;
    }

    // Lifecycle and host calls.
    public void onBegin() {
        TaskRunner.post(new ResetTask(this));
    }

    public void onStart() {
        TaskRunner.post(new CompleteTask(this));
    }

    public void onResume() {
        // Opening the click gate runs its deferred tasks synchronously, before the refresh and
        // retry tasks are posted.
        clickGate.setBusy(false);
        TaskRunner.post(new RefreshTask(this));
        TaskRunner.post(new RetryTask3(this));
    }

    public void onStop() {
        TaskRunner.post(new AdStopTask(this));
    }

    public void onClose() {
        TaskRunner.post(new CompleteTask2(this));
    }

    public void onAdReady() {
        TaskRunner.post(new HideTask(this));
    }

    public void onAdShown() {
        TaskRunner.post(new ReloadAdTask(this));
    }

    public void stop() {
        TaskRunner.post(new StopAdTask(this));
    }

    public void dispatchInit() {
        initialized = true;
        TaskRunner.post(new RefreshTask2(this));
    }

    public void runDeferred() {
        TaskRunner.post(new DelayedCallTask(this, FALLBACK_TIMEOUT_MS));
    }

    public void markStopped() {
        TaskRunner.post(new PauseTask(this));
    }

    public void scheduleRefresh() {
        TaskRunner.post(new DismissTask2(this));
    }

    public void resetDuration() {
        // Clears every type's price; the next onAdLoaded or showAd builds it up again.
        Arrays.fill(prices, 0);
    }

    public void refreshAsync() {
        TaskRunner.post(new RefreshTask3(this));
    }

    public void cacheAdvertSafely() {
        TaskRunner.post(new LoadAdTask(this));
    }

    public void disableAllAds() {
        readyToShow = false;
    }

    public static boolean canShowAd() {
        // An ad may show only when no full-screen ad is on screen and the cooldown has passed.
        return !adShowing && !isInCooldown();
    }

    public static boolean isInCooldown() {
        long now = System.currentTimeMillis();
        // For example, with retryLimit 30, currentMillis 1000 and intervalStart 500, the cooldown
        // lasts until 31000. The 1000L keeps the multiplication in long.
        return now < Math.max(currentMillis, intervalStart) + retryLimit * 1000L;
    }

    public static boolean isAdClosed() {
        // True for FALLBACK_TIMEOUT_MS after the last full-screen dismiss; while closedAt is still
        // 0, the current time is far past that window.
        return System.currentTimeMillis() - closedAt < FALLBACK_TIMEOUT_MS;
    }

    public static boolean isCanceled() {
        return System.currentTimeMillis() - canceledAt < FALLBACK_TIMEOUT_MS;
    }

    public static void markClose() {
        // Each of these mark methods stores the current time in its static field.
        errorCount = System.currentTimeMillis();
    }

    public static void markImpression() {
        impressionCount = System.currentTimeMillis();
    }

    public static void markRequest() {
        accumulatedTime = System.currentTimeMillis();
    }

    public static void markShown() {
        currentMillis = System.currentTimeMillis();
    }

    public static void setInterval(long startMillis) {
        intervalStart = startMillis;
    }

    public static void setRetryLimit(int seconds) {
        retryLimit = seconds;
    }

    public static void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public static void setSessionActive(boolean active) {
        sessionActive = active;
    }

    public static void setListener(DismissCallback listener) {
        exitListener = listener;
    }

    public static void setBannerListener(LoadCallback listener) {
        bannerListener = listener;
    }

    public static void setDataLoader(NativeAdCallback callback) {
        dataLoader = callback;
    }

    public static AdStateListener getAdState() {
        return adState;
    }

    public static AdStateListener getLoadState() {
        return loadState;
    }

    public static AdStateListener getSharedState() {
        return sharedState;
    }

    public static void setAdState(AdStateListener listener) {
        adState = listener;
    }

    public static void setLoadState(AdStateListener listener) {
        loadState = listener;
    }

    public static void setSharedState(AdStateListener listener) {
        sharedState = listener;
    }

    private String networkOf(int type) {
        return networks[type] == null ? "" : networks[type];
    }

    void record(String event) {
        // Overwrites any earlier time for the same event, so only the latest occurrence is kept.
        timings.put(event, System.currentTimeMillis());
    }
}

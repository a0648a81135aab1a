/*
 * Static bridge between one Android activity, native code and a timed splash overlay; every field
 * is static, so there is one current activity and one overlay at a time. The postMessage overloads
 * wrap their arguments in task objects and hand them to an injected RunnableDispatcher, while the
 * clipboard, URL, email, dialog and vibration helpers fetch the stored activity and either run
 * directly or post a task to its UI thread, giving up when no activity is set. The lifecycle
 * hooks, from onCreate to onDestroy, fan out to listener, orientation, network and memory helpers.
 * The overlay path runs showOverlay, which picks icon, text or image from string settings, then
 * requestShow and fadeOutAfterDelay to time the fade, then refreshOverlay, fadeOutView or
 * removeIcon to take it down. initStoragePath picks a per-package storage directory and publishes
 * it through valueOfferGone.
 */
package forMet.raldeNor.dreAssociationUni;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.util.helpers.ScreenHelper;
import forMet.eaAccuracyPleasant.util.logging.StringUtils;
import forMet.raldeNor.dreAssociationUni.resources.DrawableIds;
import forMet.raldeNor.dreAssociationUni.bBinary.indicateDis;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;
import app.core.services.network.NetworkStatus;
import forMet.raldeNor.dreAssociationUni.polling.ProcessMemoryLogger;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;
import sdk.ads.display.Callback2;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

public class drAverIntention {
    /**
     * Tag for most log calls in this class, built once from a decoded constant.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69);
    /**
     * Path returned by valueOfferGone: empty until initStoragePath runs, which first sets the
     * internal files directory and may then replace it with the per-package directory.
     */
    private static String filesDir = "";
    private static boolean enabled = false;
    @SuppressLint("NamingConventionWarning")
    public static String storageSuffix = "";
    /**
     * Gates the text and image branches of showOverlay and refreshOverlay; when false, both fall
     * through to the icon path. Defaults to true.
     */
    private static boolean allowed = true;
    /**
     * Becomes true the first time showIcon runs, after which requestShow schedules the callback at
     * once instead of only recording the request time.
     */
    private static boolean initialized = false;
    /**
     * Overlay views, created anew by showOverlay or showIcon for each overlay and set back to null
     * when a show method gives up or removeIcon runs.
     */
    protected static ImageView backgroundView = null;
    protected static ImageView contentImage = null;
    protected static ImageView iconView = null;
    protected static TextView textView = null;
    /**
     * FrameLayout given to the last showOverlay call; refreshOverlay fades or removes the overlay
     * inside it.
     */
    static FrameLayout parentLayout = null;
    /**
     * Default length in ms of the first alpha phase of the text and image overlays, used only when
     * readDurationConfig finds no usable setting.
     */
    private static int displayDuration = 3000;
    /**
     * Length in ms of the fade-out animation in fadeOutView; fadeOutAfterDelay overwrites it with
     * whatever delay is left.
     */
    private static int fadeDuration = 500;
    private static int holdDuration = 1500;
    /**
     * Default delay in ms passed to readDelayConfig; requestShow replaces it and fadeOutAfterDelay
     * shrinks it by the time already waited.
     */
    private static int remainingDelay = 500;
    /**
     * Volatile, so a write made on one thread is visible to reads on other threads without extra
     * locking.
     */
    public static volatile boolean running = false;
    private static boolean visible = false;
    /**
     * The single activity every UI helper works through via getCurrentActivity; set by setActivity
     * and by onCreate and never cleared by onDestroy.
     */
    private static Activity activity = null;
    /**
     * When false, fadeOutAfterDelay does nothing, so the overlay stays until refreshOverlay or
     * removeIcon takes it down.
     */
    private static boolean delayed = false;
    /**
     * Repeat mode for the vibration schedulers: -1 means no repeat, 0 means repeat; wasEvil reads
     * the old value before it overwrites it.
     */
    static int repeatIndex = -1;
    /**
     * Anchor time in ms and period in ms that wasEvil uses to line the next start up with a period
     * boundary; an interval of 0 or less turns the alignment off.
     */
    static long startTime = 0;
    static long interval = 0;
    static Handler handler = null;
    static Runnable pendingRunnable = null;
    static long elapsedTime = 0;
    static boolean scheduled = false;
    /**
     * Vibration lengths in ms chosen by proExClose: SHORT_DELAY for a hint of 0, LONG_DELAY for
     * any other hint.
     */
    private static final int LONG_DELAY = 200;
    private static final int SHORT_DELAY = 15;
    /**
     * View whose running animation onPause cancels and onResume restarts; showOverlay points it at
     * the icon, text or image view.
     */
    public static View currentView;
    /**
     * Time of a requestShow that came before the overlay was ready; fadeOutAfterDelay measures
     * from it how much of the delay has already passed.
     */
    private static long requestTime;
    private static long lastTime;
    /**
     * Told when showIcon, showTextOverlay or showImageOverlay gives up, so it must be set before
     * they run; showOverlay sets it. If it is null there, the call throws inside their try block
     * and is only logged.
     */
    static OnDoneListener dismissListener;
    static Callback2 callback;
    protected static ImageView logoImage;

    /**
     * The requestShow and refreshOverlay methods read loaded: while it is false, requestShow only
     * records the time and refreshOverlay does not fade the text or image overlay.
     */
    static boolean loaded, dismissed;
    protected static boolean iconPending;

    /**
     * Raw list that aheadGrFears drops by setting it to null.
     */
    static ArrayList cachedItems;

    /**
     * Declared native; its body lives in a loaded native library, as do the other native methods
     * here.
     */
    static native void eatAlthough(String path, int tag);

    /**
     * Same as the two-argument form with a tag of 0.
     */
    public static void postMessage(String clas) {

        postMessage(clas, 0);
    }

    /**
     * Does not call the native method directly; it wraps the arguments in a task and hands it to
     * the dispatcher, so the call happens wherever and whenever the dispatcher runs it.
     */
    public static void postMessage(String clas, int tag) {

        postToDispatcher(new EatAlthoughTask(clas, tag));
    }

    static native void footballPlaysLoop(String className, String methodName);

    public static void postMessage(String clas, String act) {

        postToDispatcher(new PlaysLoopTask(clas, act));
    }

    public static native void getsCoPop(String clas, String act, boolean positiveButtonExists, String tags);

    public static void postMessage(String clas, String act, int tag) {
        postToDispatcher(new BriefingTask(clas, act, tag));
    }

    @SuppressLint("NamingConventionWarning")
    static native void hiPerformanceHearing(String value);

    /**
     * Receives every task from postMessage; until setDispatcher installs one, posted tasks are
     * dropped without any error.
     */
    private static RunnableDispatcher dispatcher;

    public static void setDispatcher(RunnableDispatcher dispatcher) {

        drAverIntention.dispatcher = dispatcher;
    }

    /**
     * Nothing is queued while the dispatcher is null, so messages sent before setDispatcher are
     * lost.
     */
    public static void postToDispatcher(final Runnable task) {
        if (dispatcher != null)
            dispatcher.postTask(task);
    }

    /**
     * Returns true as soon as the copy task is posted to the UI thread, not when the copy has
     * finished; returns false only when no activity is set.
     */
    public static boolean uniForwarding(String url) {
        Activity activity = getCurrentActivity();
        if (activity == null)
            return false;
        activity.runOnUiThread(new ClipboardCopyTask(activity, url));
        return true;
    }

    /**
     * Linear scan of getInstalledPackages with exact, case-sensitive package name matching; a null
     * list gives false. The platform may limit which packages that list includes, so false does
     * not prove the package is absent.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }

    /**
     * The context must be an Activity because it is cast for the screen size. A null or hidden
     * view gives false; otherwise the view's global rectangle is tested against the screen, so a
     * view from (-50,0) to (50,100) on a 1080x1920 screen overlaps 0..50 and counts as visible.
     */
    public static boolean isViewVisible(Context context, View view) {

        if (view == null) {
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
            return false;
        }

        if (!view.isShown()) {
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
            return false;
        }

        final Rect actualPosition = new Rect();
        view.getGlobalVisibleRect(actualPosition);
        final Rect screen = new Rect(0, 0, ScreenHelper.getScreenWidth((Activity) context), ScreenHelper.getScreenHeight((Activity) context));
        // Rect.intersect both tests for overlap and shrinks actualPosition to the overlap; only
        // the boolean is used here.
        return actualPosition.intersect(screen);
    }


    /**
     * Posts an ImageSaver built from the activity and the given text; true means only that the
     * task was posted.
     */
    public static boolean electricInternational(String clipboardText) {
        Activity activity = getCurrentActivity();
        if (activity == null)
            return false;
        activity.runOnUiThread(new ImageSaver(activity, clipboardText));
        return true;
    }

    /**
     * Posts a ClipboardReadTask to the UI thread; the boolean reports only whether an activity was
     * there to post to, not what was read.
     */
    public static boolean builPower() {
        Activity activity = getCurrentActivity();
        if (activity == null)
            return false;
        activity.runOnUiThread(new ClipboardReadTask(activity));
        return true;
    }


    /**
     * Builds an intent from decoded action and type constants, puts the address array, subject and
     * body into decoded extra keys, and wraps it in a chooser so the user picks the app. Without
     * an activity it returns without any signal.
     */
    public static void boatCoTaking(String[] emails, String subject, String body) {

        Activity activity = getCurrentActivity();
        if (activity == null)
            return;

        Intent emailIntent = new Intent(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
        emailIntent.setType(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
        emailIntent.putExtra(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}), emails);
        emailIntent.putExtra(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}), subject);
        emailIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69), body);
        activity.startActivity(Intent.createChooser(emailIntent, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69)));
    }

    /**
     * Runs on the calling thread rather than the UI thread; any failure to parse or start the view
     * intent, such as no app handling the URL, is logged and reported as false.
     */
    public static boolean openUrl(String url) {
        Activity activity = getCurrentActivity();
        if (activity == null)
            return false;

        try {
            Intent openURL = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
            openURL.setData(Uri.parse(url));
            activity.startActivity(openURL);
            return true;
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69)
                    + e.getMessage());
            return false;
        }
    }

    /**
     * Posts an ActivityLauncher carrying the text and title; nothing happens without an activity.
     */
    public static void showDialog(String text, String title) {
        Activity activity = getCurrentActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new ActivityLauncher(text, title));
    }

    @SuppressLint("NamingConventionWarning")
    public static void proExClose(int durationHint) {
        Activity activity = getCurrentActivity();
        if (activity == null)
            return;

        // Picks the vibration length from the hint: 0 gives 15 ms, while any other value such as 1
        // or -3 gives 200 ms.
        long durationMs = 0 == durationHint ? SHORT_DELAY : LONG_DELAY;
        activity.runOnUiThread(new VibrateTask(activity, durationMs));
    }

    @SuppressLint("NamingConventionWarning")
    public static void lifeMak() {
        Activity activity = getCurrentActivity();
        if (activity == null)
            return;

        // Posts a VibrationCanceller to the UI thread; without an activity nothing is cancelled.
        activity.runOnUiThread(new VibrationCanceller(activity));
    }

    /**
     * Resets the cached list and the scheduling state before cancelling, so the reset happens even
     * when lifeMak finds no activity and returns early.
     */
    @SuppressLint("NamingConventionWarning")
    public static void aheadGrFears() {
        cachedItems = null;
        elapsedTime = 0L;
        scheduled = false;
        lifeMak();
    }

    /**
     * Works out how long to wait so the vibration pattern starts on the next interval boundary
     * after startTime, then posts a scheduler with that wait; the local elapsedTime hides the
     * static field of the same name.
     */
    @SuppressLint("NamingConventionWarning")
    public static void wasEvil(final boolean followRepeats) {

        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTime;
        long startDelayMs;
        // time left until the next interval boundary
        if (interval > 0)
            startDelayMs = interval * ((elapsedTime / interval) + 1) + startTime - System.currentTimeMillis();
        else
            startDelayMs = 0;

        // Uses the repeat mode from the previous call: if that call did not repeat and a whole
        // interval has already passed, the pattern starts at once instead of waiting for the next
        // boundary.
        if ((repeatIndex == -1) && (elapsedTime > interval))
            startDelayMs = 0;

        // Updated before the activity check, so the new repeat mode is stored even when nothing
        // gets posted.
        repeatIndex = (followRepeats) ? 0 : -1;

        Activity activity = getCurrentActivity();
        if (activity == null)
            return;

        activity.runOnUiThread(new VibratePatternScheduler(activity, followRepeats, startDelayMs));
    }

    /**
     * Like wasEvil but without boundary alignment: the pattern is posted to start at once.
     */
    @SuppressLint("NamingConventionWarning")
    public static void acAgreed(final boolean followRepeats) {

        repeatIndex = (followRepeats) ? 0 : -1;

        Activity activity = getCurrentActivity();
        if (activity == null)
            return;

        activity.runOnUiThread(new VibratePatternNowTask(activity, followRepeats));
    }

    public static void setEnabled(final boolean value) {
        enabled = value;
    }


    public static void setActivity(final Activity mActivity) {
        activity = mActivity;
    }

    /**
     * Logs and returns null when no activity is set; every caller here checks for null before
     * using the result.
     */
    public static Activity getCurrentActivity() {
        if (null == activity)
            LogUtil.logDebug(LOG_TAG,
                    StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));

        return activity;
    }

    static native void briGrantAnswered(String type, String id, int requestCode);

    public static void setAllowed(boolean value) {
        allowed = value;
    }

    public static void setVisible(boolean value) {
        visible = value;
    }

    public static void noop() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isAllowed() {
        return allowed;
    }

    public static boolean isVisible() {
        return visible;
    }

    public static Callback2 getCallback() {
        return callback;
    }

    /**
     * Returns the storage path from initStoragePath, or the empty string if it has not run.
     */
    public static String valueOfferGone() {
        return filesDir;
    }

    public static void setRootLayout(RelativeLayout value) {
        rootLayout = value;
    }

    public static RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static boolean isDelayed() {
        return delayed;
    }

    private static RelativeLayout rootLayout;

    /**
     * The activity is stored before anything else so the helpers called next, and
     * getCurrentActivity, already see it. compileTreReport(true) here pairs with
     * compileTreReport(false) in onDestroy.
     */
    public static void onCreate(final Activity activity, final Bundle savedInstanceState) {

        LogUtil.logWarn(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
        drAverIntention.activity = activity;
        storageSuffix = File.separator + siteGrow.certainHandPhilosophy();
        LogUtil.logWarn(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{})
                + drAverIntention.activity);


        LogUtil.exteFo(activity, siteGrow.fieldLibe(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{})));

        ListenerRegistry.dispatchActivityCreate(activity);
        OrientationLock.init(activity, savedInstanceState);

        // The returned hash is discarded; the call only logs the package name and hashes.
        getSignatureHash(activity);

        siteGrow.compileTreReport(true);
        NetworkStatus.onActivityCreated(activity, savedInstanceState);
        ProcessMemoryLogger.onActivityCreated(activity, savedInstanceState);
    }

    /**
     * Stops the orientation sensor, then tells listeners; the current overlay animation is
     * cancelled only when two settings both equal the same decoded constant, which is the same
     * test onResume uses before it restarts the animation.
     */
    public static void onPause(final Activity activity) {
        OrientationLock.stopSensor(activity);
        ListenerRegistry.dispatchActivityPause(activity);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69).equals(siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69)))
                && StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69).equals(siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{})))) {
            if (currentView != null) {
                if (currentView.getAnimation() != null) {
                    currentView.getAnimation().cancel();
                }
            }
        }

    }

    /**
     * Mirror of onPause: restarts the sensor and, under the same two-setting test, restarts the
     * animation that onPause cancelled.
     */
    public static void onResume(final Activity activity) {
        OrientationLock.startSensor(activity);
        ListenerRegistry.dispatchActivityResume(activity);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69).equals(siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69)))
                && StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69).equals(siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{})))) {
            if (currentView != null) {
                if (currentView.getAnimation() != null) {
                    currentView.getAnimation().start();
                }
            }
        }
    }

    /**
     * Stops memory logging and closes the report but leaves the activity field set, so helpers
     * keep the destroyed activity until setActivity or onCreate replaces it.
     */
    public static void onDestroy(final Activity activity) {
        ProcessMemoryLogger.stopLogging();
        siteGrow.compileTreReport(false);
    }

    public static void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        indicateDis.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With no activity nothing is stored. Otherwise the delay and delayed flag are saved; if the
     * overlay is initialized or loaded, the callback is scheduled now, and if not, only the
     * request time is noted for fadeOutAfterDelay to measure from.
     */
    public static void requestShow(final boolean delayed, final int delay) {
        if (activity == null) {
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
            return;
        }
        remainingDelay = delay;
        drAverIntention.delayed = delayed;
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}) + initialized);
        if (initialized) {
            scheduleDelayed();
        } else if (loaded) {
            scheduleDelayed();
        } else {
            requestTime = System.currentTimeMillis();
            LogUtil.logVerbose(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}) + loaded);
        }
    }

    /**
     * Posts a CallbackRunnable on a new main-looper Handler; a numeric delay setting, when
     * present, overrides remainingDelay.
     */
    private static void scheduleDelayed() {
        new Handler(activity.getMainLooper()).postDelayed(new CallbackRunnable(), readDelayConfig(remainingDelay));
    }

    /**
     * Arms pendingShow and stores the listener and layout, then chooses the overlay. An icon-type
     * setting equal to a decoded constant forces the icon; otherwise, when allowed, one
     * content-setting value gives the text overlay and another gives the image overlay; anything
     * else falls back to the icon.
     */
    public static void showOverlay(final FrameLayout layout, final OnDoneListener callback) {
        if (activity == null) {
            return;
        }
        dismissListener = callback;
        pendingShow = true;
        parentLayout = layout;
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69)
                + siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69))
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69)
                + siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{})));
        String iconType = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
        if (StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equalsIgnoreCase(iconType)) {
            showIcon(layout);
        } else if (isAllowed() && StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equals(siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{})))) {
            // These views are made before showTextOverlay because it styles and adds them without
            // creating them.
            textView = new TextView(activity);
            contentImage = new ImageView(activity);
            textContainer = new LinearLayout(activity);
            currentView = textView;
            showTextOverlay(layout);
        } else if (isAllowed() && StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equals(siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69)))) {
            backgroundView = new ImageView(activity);
            contentImage = new ImageView(activity);
            showImageOverlay(layout);
            // Set after showImageOverlay returns, so when that method gives up and nulls
            // backgroundView, currentView ends up null as well.
            currentView = backgroundView;
        } else {
            showIcon(layout);
        }
    }

    /**
     * Shortens the configured delay by the time already passed since requestShow and uses the rest
     * as the fade length. Example: requestTime 10000, now 10300, delay 500 gives a span of 300 and
     * 200 ms left; a span of 500 or more, or a clock not past requestTime, gives 0. With delayed
     * false nothing happens.
     */
    static void fadeOutAfterDelay(final FrameLayout layout, final View view) {
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
        lastTime = System.currentTimeMillis();
        if (delayed) {
            // A requestTime still at 0 gives a span as large as the current time, so the remaining
            // delay becomes 0.
            if (lastTime > requestTime) {
                long span = lastTime - requestTime;
                if (span < readDelayConfig(remainingDelay))
                    remainingDelay = (int) (readDelayConfig(remainingDelay) - span);
                else
                    remainingDelay = 0;
            } else {
                remainingDelay = 0;
            }
            // The leftover delay becomes the fade length, so a late call fades faster and a span
            // past the delay makes fadeOutView finish at once.
            fadeDuration = remainingDelay;
            fadeOutView(layout, view);
        }
    }

    /**
     * Takes down whatever showOverlay put into parentLayout using the same content-setting tests,
     * but without the icon-type check; text and image overlays fade only once loaded is true, and
     * any other case removes the icon directly.
     */
    static void refreshOverlay() {
        if (isAllowed() && StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equals(siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{})))) {
            if (loaded) {
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
                fadeOutView(parentLayout, textView);
            }
        } else if (isAllowed() && StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equals(siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69)))) {
            if (loaded) {
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
                fadeOutView(parentLayout, backgroundView);
            }
        } else {
            removeIcon(parentLayout);
        }
    }

    /**
     * One-shot flag: showOverlay sets it, and the text and image builders clear it as they build,
     * so a second build without a new showOverlay gives up and calls dismissListener instead.
     */
    protected static boolean pendingShow;

    /**
     * Builds the icon overlay. A resource id comes either from the first name in a settings list,
     * resolved with getIdentifier, or from ImageStubs.zeroValue. An id of 0 makes it give up, null
     * the icon and call dismissListener. Otherwise it adds either a still image spinning 360
     * degrees each second without end, or a frame animation.
     */
    public static void showIcon(final FrameLayout layout) {
        if (activity == null) {
            return;
        }
        iconView = new ImageView(activity);
        iconPending = true;
        // Set before anything can fail, so requestShow treats the overlay as initialized even when
        // the icon is never shown.
        initialized = true;
        try {
            currentView = iconView;
            Resources res = activity.getResources();
            activity.getPackageName();

            contentImage = new ImageView(activity);

            String animationData = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
            int id = 0;

            if (StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equalsIgnoreCase(animationData)) {
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
                String resourceModel = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}) + resourceModel);
                if (resourceModel != null && !"".equals(resourceModel)) {
                    // getIdentifier returns 0 for an unknown name, which sends the method to the
                    // give-up branch below.
                    String[] resourceName = resourceModel.split(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
                    if (resourceName.length > 0) {
                        id = res.getIdentifier(resourceName[0], StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69), activity.getPackageName());
                    }
                }
            } else {
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
                id = ImageStubs.zeroValue();
            }
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69) + id
                    + StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}) + iconPending);
            if ((id != 0) && iconPending) {
                iconPending = false;
                LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}) + id);
                Animation animation = null;
                // In frame-animation mode the rotation runs from 0 to 0 degrees, so nothing turns,
                // but the animation still carries the start listener and the infinite repeat.
                if (StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equalsIgnoreCase(animationData)) {
                    animation = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                } else {
                    animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                }
                Drawable drawable = ContextCompat.getDrawable(activity, id);
                if (drawable != null)
                    iconView.setImageDrawable(drawable);
                contentImage.setBackgroundColor(ContextCompat.getColor(activity, DrawableIds.iconRes));
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(1000);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setAnimationListener(new AnimationStartListener());
                iconView.setAdjustViewBounds(true);
                iconView.setAnimation(animation);
                if (!StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equalsIgnoreCase(animationData)) {
                    // The background view is added before the icon so the icon draws on top, since
                    // a FrameLayout draws later children over earlier ones; in frame mode no
                    // background view is added.
                    layout.addView(contentImage);
                    iconView.setScaleType(ScaleType.CENTER);
                } else {
                    iconView.setScaleType(ScaleType.FIT_XY);
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    String time = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
                    int delayTime = 0;
                    if (time != null) {
                        try {
                            if (!"".equals(time)) {
                                // An empty, missing or non-numeric frame-time setting leaves every
                                // frame at 0 ms.
                                delayTime = Integer.parseInt(time);
                            }
                        } catch (Exception e) {
                            LogUtil.logDebug(LOG_TAG, e.getMessage());
                            delayTime = 0;
                        }
                    }
                    List<Integer> imgList = new ArrayList<Integer>();
                    String resourceList = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
                    if (resourceList != null && !"".equals(resourceList)) {
                        String[] resourceNames = resourceList.split(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
                        // Every name is looked up and added, including names that resolve to id 0.
                        for (int q = 0; q < resourceNames.length; ++q) {
                            int imgId = res.getIdentifier(resourceNames[q], StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69), activity.getPackageName());
                            imgList.add(imgId);
                        }
                    }
                    for (int p = 0; p < imgList.size(); ++p) {
                        Drawable frame = activity.getResources().getDrawable(imgList.get(p), null);
                        // The icon has not been laid out yet, so its width and height read 0 here;
                        // the global-layout listener gets the drawable once real sizes exist.
                        frame.setBounds(0, 0, iconView.getWidth(), iconView.getHeight());
                        animationDrawable.addFrame(frame, delayTime);
                    }
                    LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}) + imgList.size());
                    iconView.setImageDrawable(animationDrawable);
                    iconView.getViewTreeObserver().addOnGlobalLayoutListener(new AnimationRestarter(animationDrawable));
                }

                layout.addView(iconView);
            } else {
                LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
                iconView = null;
                dismissListener.onDone();
            }
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    /**
     * Posts a TimestampRecorder with the message resource and delay in seconds; nothing happens
     * without an activity.
     */
    @SuppressLint("NamingConventionWarning")
    public static void piFatOh(int messageResId, final int delaySec) {
        Activity activity = getCurrentActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new TimestampRecorder(messageResId, delaySec));
    }

    static LinearLayout textContainer;

    /**
     * Needs textView, contentImage and textContainer already made, as showOverlay does. The text
     * fades from alpha 1.0 to 0.5 and fillAfter holds it there, so fadeOutView's TextView fade can
     * go on from 0.5 to 0.1 without a jump.
     */
    @SuppressLint("StringFormatInvalid")
    public static void showTextOverlay(final FrameLayout layout) {
        if (activity == null) {
            return;
        }
        try {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
            if (pendingShow) {
                pendingShow = false;
                LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
                Animation animation = new AlphaAnimation(1.0f, 0.5f);
                animation.setDuration(readDurationConfig(displayDuration));
                animation.setFillAfter(true);
                animation.setAnimationListener(new FadeAnimationListener(layout));
                final String backgroundColor = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
                // A color setting that Color.parseColor cannot read throws, so the catch below
                // logs it and nothing is added to the layout.
                if (!backgroundColor.isEmpty()) {
                    final int color = Color.parseColor(backgroundColor);
                    contentImage.setBackgroundColor(color);
                } else {
                    contentImage.setBackgroundColor(ContextCompat.getColor(activity, DrawableIds.iconRes));
                }
                final String customLayout = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69), activity);
                final String textColor = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69), activity);
                String style = siteGrow.fieldLibe(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}), activity);
                // A non-empty style gets a decoded prefix before it is formatted into the text.
                if (!TextUtils.isEmpty(style))
                    style = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69) + style;

                String iconPackageName = siteGrow.fieldLibe(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
                // The logo is created only when its setting is non-empty; otherwise the logoImage
                // field keeps whatever it held before.
                if (!StringUtils.isEmpty(iconPackageName)) {
                    logoImage = new ImageView(activity);
                    logoImage.setScaleType(ScaleType.CENTER_INSIDE);
                    ImageStubs.showImage(iconPackageName, logoImage);
                }
                textView.setTextSize(COMPLEX_UNIT_SP, 18);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                textView.setAnimation(animation);
                LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textContainer.setGravity(Gravity.CENTER);
                textContainer.setOrientation(LinearLayout.VERTICAL);
                // Orientation picks both the format-string setting, which receives the custom
                // layout, text color and style values, and the logo height: 60 dp in landscape, 80
                // dp in portrait.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    String landContent = String.format(siteGrow.fieldLibe(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{})), customLayout, textColor, style);
                    textView.setText(landContent);
                    if (logoImage != null)
                        logoParams.height = ScreenHelper.dpToPx(activity, 60);
                } else {
                    String portContent = String.format(siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{})), customLayout, textColor, style);
                    textView.setText(portContent);
                    if (logoImage != null)
                        logoParams.height = ScreenHelper.dpToPx(activity, 80);
                }
                if (logoImage != null)
                    textContainer.addView(logoImage, logoParams);
                textContainer.addView(textView);
                // The background goes in first and the full-size vertical container second, so the
                // logo and text draw centered on top of it.
                layout.addView(contentImage);
                layout.addView(textContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                LogUtil.logWarn(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
                textView = null;
                contentImage = null;
                dismissListener.onDone();
            }
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Builds the image overlay from ImageStubs.zeroForActivity; an id of 0 or a cleared
     * pendingShow makes it give up. The image fades from 1.0 to 0.3 and holds there, which matches
     * the 0.3 start of the non-text fade in fadeOutView.
     */
    public static void showImageOverlay(final FrameLayout layout) {
        if (activity == null) {
            return;
        }
        try {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));
            activity.getResources();
            activity.getPackageName();
            int id = ImageStubs.zeroForActivity(activity);
            if ((id != 0) && pendingShow) {
                pendingShow = false;
                LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69) + id);
                Animation animation = new AlphaAnimation(1.0f, 0.3f);
                animation.setDuration(readDurationConfig(displayDuration));
                animation.setFillAfter(true);
                animation.setAnimationListener(new LayoutAnimationListener(layout));
                String backgroundColor = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
                if (!backgroundColor.isEmpty()) {
                    int color = Color.parseColor(backgroundColor);
                    contentImage.setBackgroundColor(color);
                } else {
                    contentImage.setBackgroundColor(ContextCompat.getColor(activity, DrawableIds.iconRes));
                }
                Drawable drawable = ContextCompat.getDrawable(activity, id);
                if (drawable != null) {
                    backgroundView.setImageDrawable(drawable);
                }
                backgroundView.setAdjustViewBounds(true);
                backgroundView.setScaleType(ScaleType.CENTER);
                backgroundView.setAnimation(animation);
                layout.addView(contentImage);
                layout.addView(backgroundView);
            } else {
                LogUtil.logWarn(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
                backgroundView = null;
                contentImage = null;
                dismissListener.onDone();
            }
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
            LogUtil.logDebug(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    /**
     * Returns the entries of a directory joined by a decoded separator, with none after the last,
     * so entries x, y and z give x, separator, y, separator, z. Empty input, a missing directory
     * or any exception gives an empty string.
     */
    @SuppressLint("NamingConventionWarning")
    public static String flowersAlso(String legacy) {
        String result = "";
        if (!TextUtils.isEmpty(legacy)) {
            try {
                legacy = legacy.trim();
                // Input that is only spaces trims to empty, and taking its last character then
                // throws, so the catch returns an empty result.
                String tmp = legacy.substring(legacy.length() - 1, legacy.length());
                if (StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equals(tmp)) {
                    legacy = legacy.substring(0,
                            legacy.length() - 1);
                }
                // A decoded marker in the path means the APK assets instead of the file system;
                // the marker is stripped, and if what remains equals a decoded constant, the asset
                // root is listed.
                if (legacy.contains(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}))) {
                    AssetManager assetManager = getCurrentActivity().getResources().getAssets();
                    String nextName = legacy.replaceAll(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}), "");
                    String[] files;
                    if (StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}).equals(nextName)) {
                        files = assetManager.list("");
                        for (int i = 0; i < files.length; ++i) {
                            result += files[i];
                            if (i != files.length - 1)
                                result += StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{});
                        }
                    } else {
                        files = assetManager.list(nextName);
                        for (int i = 0; i < files.length; ++i) {
                            result += files[i];
                            if (i != files.length - 1)
                                result += StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{});
                        }
                    }
                } else {
                    File file = new File(legacy);
                    if (file.exists()) {
                        // File.list gives null for a path that is not a directory, and the loop
                        // then throws before appending anything, so the result stays empty.
                        String[] files = file.list();
                        for (int j = 0; j < files.length; ++j) {
                            result += files[j];
                            if (j != files.length - 1)
                                result += StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{});
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.logDebug(LOG_TAG, e.getMessage());
            }
        }
        return result;
    }

    public static native String espeClipFour(String id);

    public static native byte[] soundsTit(String ad);

    /**
     * Hashes each signing certificate with a decoded digest algorithm and Base64-encodes it with
     * DEFAULT flags, which add line breaks. With several signers only the last hash is returned;
     * any failure is logged and gives null.
     */
    public static String getSignatureHash(Activity activity) {
        String signature = null;
        try {
            PackageManager pm = activity.getPackageManager();
            final String pkg_name = activity.getApplicationContext().getPackageName();

            PackageInfo pi = pm.getPackageInfo(pkg_name, PackageManager.GET_SIGNATURES);
            LogUtil.logDebug(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}), activity.getApplicationContext().getPackageName());

            for (Signature sig : pi.signatures) {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
                md.update(sig.toByteArray());
                signature = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69), signature);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logVerbose(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}), e.toString());
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logDebug(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}), e.toString());
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}), e.toString());
        }
        return signature;
    }

    /**
     * Sets the default first-phase length and the hold length in ms.
     */
    public static void setDurations(int display, int hold) {
        displayDuration = display;
        holdDuration = hold;
    }

    /**
     * The delay setting overrides the default when it is non-empty and numeric: "750" gives 750,
     * while "abc" is logged and the default is returned.
     */
    public static int readDelayConfig(int defaultValue) {
        String value = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
        try {
            if (!TextUtils.isEmpty(value))
                defaultValue = Integer.valueOf(value);
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}) + defaultValue);
        return defaultValue;
    }

    /**
     * Same pattern as readDelayConfig with a different decoded key; it supplies the first alpha
     * phase length for the text and image overlays.
     */
    public static int readDurationConfig(int defaultValue) {
        String config = siteGrow.fieldLibe(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
        try {
            if (!TextUtils.isEmpty(config))
                defaultValue = Integer.valueOf(config);
        } catch (Exception e) {
            LogUtil.logDebug(LOG_TAG, e.getMessage());
        }
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}) + defaultValue);
        return defaultValue;
    }

    /**
     * Null layout or view does nothing. A TextView fades from 0.5 to 0.1 and any other view from
     * 0.3 to 0.0, each over fadeDuration, and a listener takes the view away when the animation
     * ends. With a fadeDuration of 0 it ends at once.
     */
    public static void fadeOutView(final FrameLayout layout, final View view) {
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
        if (layout != null && view != null) {
            try {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69), StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
                Animation animation = null;
                if (view instanceof TextView) {
                    LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
                    animation = new AlphaAnimation(0.5f, 0.1f);
                    animation.setFillAfter(true);
                    animation.setDuration(fadeDuration);
                    animation.setAnimationListener(new AnimationEndViewRemover(view));
                } else {
                    LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
                    animation = new AlphaAnimation(0.3f, 0.0f);
                    animation.setDuration(fadeDuration);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new ViewRemovalAnimationListener(view));
                }
                view.startAnimation(animation);
                layout.invalidate();
            } catch (Exception e) {
                LogUtil.logDebug(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * Cancels and clears the icon's rotation before taking it off the screen, removing it from
     * whatever parent it has, which may not be the given layout. The fields are then nulled, so a
     * second call returns at the null check.
     */
    public static void removeIcon(FrameLayout layout) {
        try {
            if ((layout == null) || (iconView == null)) {
                return;
            }
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69), StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}));
            if (iconView.getAnimation() != null) {
                iconView.getAnimation().cancel();
            }
            iconView.clearAnimation();
            iconView.setAnimation(null);
            iconView.setImageDrawable(null);
            if (iconView.getParent() instanceof ViewGroup) {
                ((ViewGroup) iconView.getParent()).removeView(iconView);
            } else {
                layout.removeView(iconView);
            }
            if (contentImage != null) {
                layout.removeView(contentImage);
            }
            iconView = null;
            contentImage = null;
            layout.invalidate();
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    /**
     * Posts an IntentActionRunnable with the package name and a setting, then answers at once,
     * without waiting for it. The answer is whether the name equals any of several decoded
     * constants, where one match also needs the setting to equal a decoded constant.
     */
    public static boolean economyPerhaps(String currentPackageName) {
        Activity activity = getCurrentActivity();
        if (activity == null)
            return false;

        String messagePreference = siteGrow.fieldLibe(StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}));

        activity.runOnUiThread(new IntentActionRunnable(currentPackageName, messagePreference, activity));
        boolean value = StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equals(messagePreference);
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69)
                + value);
        return StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}).equals(currentPackageName)
                || StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equals(currentPackageName)
                || StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69).equals(currentPackageName)
                || StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}).equals(currentPackageName)
                || (StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}).equals(currentPackageName))
                || ((StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}).equals(currentPackageName)) && value)
                || (StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}).equals(currentPackageName));
    }

    public static void setCallback(Callback2 cb) {
        callback = cb;
    }


    /**
     * Chooses a per-package storage directory and publishes it through filesDir only if it exists
     * or can be created. On Android 10 and lower it uses the external storage root when LogUtil
     * allows it, or else the internal files directory; on newer versions it uses the app's
     * external files directory, or the internal one when that is null.
     */
    public static void initStoragePath(final Activity activity) {

        // Set first so filesDir holds the internal files path even if the per-package directory
        // below cannot be made.
        filesDir = activity.getFilesDir().getAbsolutePath();
        LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}) + filesDir);

        LogUtil.logVerbose(LOG_TAG, StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}) + filesDir);
        StringBuilder pathBuilder = new StringBuilder("");
        ApplicationInfo appInfo = activity.getApplicationInfo();

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (LogUtil.canUseExternalStorage()) {
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
                pathBuilder.append(Environment.getExternalStorageDirectory().getPath())
                        .append(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}))
                        .append(appInfo.packageName);
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}) + pathBuilder.toString());
            } else {
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 69));
                pathBuilder.append(activity.getFilesDir().getPath())
                        .append(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}))
                        .append(appInfo.packageName);
                LogUtil.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 69, new byte[]{}) + pathBuilder.toString());
            }
        } else {
            File externalDir = activity.getExternalFilesDir(null);
            pathBuilder.append(externalDir != null ? externalDir.getAbsolutePath() : activity.getFilesDir().getAbsolutePath())
                    .append(StringDecoder.decode((byte) 69, new byte[]{}, new byte[]{}))
                    .append(appInfo.packageName);
        }

        File file = new File(pathBuilder.toString());
        // exists() is checked first so an existing directory is reused; when mkdirs fails too,
        // filesDir keeps the internal path and ensureFileExists is skipped.
        if (file.exists() || file.mkdirs()) {
            filesDir = pathBuilder.toString();
            indicateDis.ensureFileExists(activity, pathBuilder.toString());
        }

    }


}

/*
 * Hosts the Unity player inside a layered view tree and routes lifecycle events through a shared
 * TaskScheduler. onCreate stores the instance in a static field, sets cutout and system-UI modes,
 * posts app setup and calls initViews, which builds the containers, queues creation of the GL
 * view, banner and overlays, and sets the content view. Pause, resume and focus callbacks pause or
 * resume the scheduler. Unless drAverIntention.running is set, they call pauseApp, resumeApp or
 * onFocusGained at once when the scheduler is empty, or queue them otherwise. On API 35 and above,
 * black pad views sized to the display cutout flank the Unity container and are re-laid on each
 * rotation. Static entry points reach the live instance through currentActivity and post work to
 * its UI thread.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayerActivity;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.util.logging.StringUtils;
import forMet.raldeNor.dreAssociationUni.OnDoneListener;
import forMet.raldeNor.dreAssociationUni.RunnableDispatcher;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.taskQueue.TaskScheduler;
import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;
import forMet.raldeNor.dreAssociationUni.newsQu;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Abstract base; postTask and dispatchEvent are its implementations of the two dispatcher
 * interfaces.
 */
public abstract class prCourtsCom extends UnityPlayerActivity implements TaskDispatcher, RunnableDispatcher {
    private static final String logTag = StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{});
    /**
     * Set in onCreate only for a task-root instance and cleared in onDestroy only when the remote
     * flag is on. Every static entry point logs and does nothing while it is null.
     */
    static prCourtsCom currentActivity = null;
    /**
     * Both refresh fields are cancelled and cleared at the end of onDestroy whatever the remote
     * flag says.
     */
    static Timer refreshTimer;
    static TimerTask refreshTask;
    static long refreshIntervalMs = 0x000000A6;

    /**
     * Both pads exist only on API 35 and above, so on older versions they stay null and
     * applyOrientation has nothing to size.
     */
    protected View leftPad;

    protected View rightPad;

    /**
     * Created inside the queued view-building task, so it is null until that task has run.
     */
    protected AdBannerView adBannerView;
    /**
     * Null until the queued view-building task runs, and may be set back to null in onDestroy.
     * postTask drops work while it is null.
     */
    GlRenderView glView = null;
    /**
     * createGlView reads index 3 and hands the whole array to EglConfigChooser, so it must hold at
     * least four entries before the view-building task runs.
     */
    int[] eglConfig = null;
    /**
     * dispatchEvent sends on this handler without a null check, so it must be assigned before any
     * event is dispatched.
     */
    AppServices messageHandler = null;
    slowMy frameTimer = null;

    varyDee viewportHelper = null;

    /**
     * Last focus value recorded by onWindowFocusChanged; onFocusGained reads it, possibly later
     * when that call was queued.
     */
    private boolean windowFocused = false;
    private fineClerAg overlayController = null;

    /**
     * When true, applySystemUiFlags returns without touching the decor view.
     */
    private boolean systemUiHidden = false;

    /**
     * Cleared by either branch of onFocusGained, so the one-time engine resume can be posted only
     * on the first call, and only if the window was unfocused then.
     */
    private boolean firstResume = true;
    /**
     * -1 matches no Surface.ROTATION_* value (0 to 3), so the first applyOrientation call always
     * lays out.
     */
    private int lastOrientation = -1;
    /**
     * The three overlays are built in the queued task. topOverlay goes to fineClerAg, unityOverlay
     * is registered with drAverIntention, and onUnityPlayerUnloaded uses bottomOverlay as its
     * readiness check.
     */
    protected RelativeLayout topOverlay = null;
    protected RelativeLayout bottomOverlay = null;

    protected RelativeLayout unityOverlay = null;
    /**
     * unityContainer is the outer container and rootContainer sits inside it at index 0. On API
     * 35+ unityContainer is the middle child of rootLayout.
     */
    protected ContainerLayout unityContainer = null;
    protected ContainerLayout rootContainer = null;
    protected GameRenderer renderer = null;
    private GameLauncher launcher;

    /**
     * Does nothing below API 35, when the rotation equals the last one applied, or while
     * rootLayout or either pad is null. lastOrientation is updated only after a full layout, so a
     * skipped call is retried on the next rotation.
     */
    private void applyOrientation(int rotationSurface) {
        if (Build.VERSION.SDK_INT >= 35) {
            if (lastOrientation == rotationSurface) {
                LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
                return;
            }
            LinearLayout rootLayout = this.rootLayout;
            if (rootLayout != null) {
                View view = this.leftPad;
                if (view != null) {
                    View view2 = this.rightPad;
                    if (view2 != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // Cutout insets are read regardless of current visibility, so hidden
                        // system bars do not change the pad sizes.
                        Insets insetsIgnoringVisibility = getWindowManager().getCurrentWindowMetrics().getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout());
                        // Pads take width from the wider side inset and height from the taller
                        // top/bottom inset. Example: a cutout of 96 on the right and 0 elsewhere
                        // gives 96 by 0 pads.
                        int max = Math.max(insetsIgnoringVisibility.left, insetsIgnoringVisibility.right);
                        int max2 = Math.max(insetsIgnoringVisibility.top, insetsIgnoringVisibility.bottom);
                        String str = logTag;
                        LogUtil.logVerbose(str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}) + max + StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}) + max2);
                        view.setLayoutParams(new LinearLayout.LayoutParams(max, max2));
                        view.setBackgroundColor(Color.BLACK);
                        view2.setLayoutParams(new LinearLayout.LayoutParams(max, max2));
                        view2.setBackgroundColor(Color.BLACK);
                        // The cast holds because adding unityContainer to rootLayout in
                        // setupSafeAreaViews makes LinearLayout convert its plain layout params to
                        // LinearLayout.LayoutParams.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.unityContainer.getLayoutParams();
                        // ROTATION_90 shows the left pad and ROTATION_270 the right pad, in a
                        // horizontal row. Rotations 0 and 180 fall to the vertical case, where the
                        // first child (leftPad) sits above the container.
                        if (rotationSurface == Surface.ROTATION_90) {
                            LogUtil.logVerbose(str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
                            rootLayout.setOrientation(LinearLayout.HORIZONTAL);
                            view.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.GONE);
                        } else if (rotationSurface == Surface.ROTATION_270) {
                            LogUtil.logVerbose(str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
                            rootLayout.setOrientation(LinearLayout.HORIZONTAL);
                            view.setVisibility(View.GONE);
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            LogUtil.logVerbose(str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
                            rootLayout.setOrientation(LinearLayout.VERTICAL);
                            view.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.GONE);
                        }
                        // Both insets are subtracted in every orientation. Example: on a 2400x1080
                        // display with insets 96 and 0, the container becomes 2304 wide and 1080
                        // high.
                        layoutParams.height = displayMetrics.heightPixels - max2;
                        layoutParams.width = displayMetrics.widthPixels - max;
                        this.unityContainer.setLayoutParams(layoutParams);
                        lastOrientation = rotationSurface;
                        // requestLayout re-measures with the new params and invalidate redraws the
                        // recoloured pads.
                        rootLayout.requestLayout();
                        rootLayout.invalidate();
                    }
                }
            }
        }
    }

    /**
     * The static synchronized modifier and the inner block both lock prCourtsCom.class. Clearing
     * drAverIntention.running re-enables the pauseApp/resumeApp/focus handling that the lifecycle
     * callbacks skip while it is set.
     */
    public static synchronized void callMin() {
        synchronized (prCourtsCom.class) {
            String str = logTag;
            LogUtil.logVerbose(str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
            if (currentActivity == null) {
                LogUtil.logDebug(str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
            } else {
                drAverIntention.running = false;
                currentActivity.runOnUiThread(new UnityUnloader());
            }
        }
    }

    /**
     * API 35+ only. It must run after unityContainer exists, because it adds that container
     * between the two pads in the order left pad, container, right pad. The current rotation is
     * applied at once, since lastOrientation is still -1.
     */
    private void setupSafeAreaViews(ViewGroup.LayoutParams layoutParams) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.rootLayout = new LinearLayout(this);
            this.rootLayout.setLayoutParams(layoutParams);
            this.leftPad = new View(this);
            this.rightPad = new View(this);
            this.leftPad.setBackgroundColor(Color.BLACK);
            this.rightPad.setBackgroundColor(Color.BLACK);
            this.rootLayout.addView(this.leftPad);
            this.rootLayout.addView(this.unityContainer);
            this.rootLayout.addView(this.rightPad);
            applyOrientation(getWindowManager().getDefaultDisplay().getRotation());
            // The rotation callback may arrive off the UI thread, so the view changes in
            // applyOrientation are posted to it with runOnUiThread.
            OrientationLock.setRotationCallback(new OrientationLock.RotationCallback() {
                @Override
                public void onRotationChanged() {
                    prCourtsCom.this.runOnUiThread(new Runnable() {

                        public void run() {
                            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[]{}, (byte) -21, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -21, new byte[]{}));
                            applyOrientation(getWindowManager().getDefaultDisplay().getRotation());
                        }
                    });
                }
            });
        }
    }

    /**
     * Same lock and null check as callMin, but it leaves drAverIntention.running unchanged.
     */
    public static synchronized void hardClaInd() {
        synchronized (prCourtsCom.class) {
            String str = logTag;
            LogUtil.logVerbose(str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
            Activity activity = currentActivity;
            if (activity == null) {
                LogUtil.logDebug(str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
            } else {
                activity.runOnUiThread(new ShowUnityRunnable());
            }
        }
    }

    /**
     * Reached from onWindowFocusChanged, directly or queued, and from every resumeApp.
     */
    private void onFocusGained() {
        String str = logTag;
        LogUtil.logVerbose(str, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70));
        // With focus held, it reapplies immersive flags, notifies impressiveHouCa and resumes GL
        // rendering.
        if (windowFocused) {
            LogUtil.logVerbose(str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
            firstResume = false;
            applySystemUiFlags();
            impressiveHouCa.onFocusGained();
            GlRenderView glRenderView = glView;
            if (glRenderView != null) {
                glRenderView.onResume();
            }
        }
        // One-time path for a first call without focus: resumeEngine is queued on the GL thread.
        // If glView is still null, postTask drops it while firstResume is already cleared.
        if (firstResume && !windowFocused) {
            firstResume = false;
            LogUtil.logVerbose(str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
            postTask(new Runnable() {

                public void run() {
                    renderer.resumeEngine();
                }
            });
        }
    }

    /**
     * A null Build.PRODUCT yields false. Otherwise it is true when PRODUCT equals the first
     * decoded string or contains either of the others.
     */
    private static boolean isProblemDevice() {
        String str2 = Build.PRODUCT;
        if (str2 == null) {
            return false;
        }
        return str2.equals(StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{})) || str2.contains(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70)) || str2.contains(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70));
    }

    /**
     * May return null before onCreate sets the field or after onDestroy clears it.
     */
    public static Context getActivityContext() {
        return currentActivity;
    }

    /**
     * A native method, so calling it before its library is loaded raises UnsatisfiedLinkError.
     */
    static native int[] maHolmesEx();

    /**
     * Forwards the value to SetFrameDelayRunnable on the UI thread, or only logs when no activity
     * is registered.
     */
    public static void setDisplayScale(float f) {
        Activity activity = currentActivity;
        if (activity == null) {
            LogUtil.logDebug(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
        } else {
            activity.runOnUiThread(new SetFrameDelayRunnable(f));
        }
    }

    /**
     * Returns the GLSurfaceView itself, which is its own SurfaceHolder callback. onDestroy uses
     * this to unregister it from its holder.
     */
    public GlRenderView getSurfaceCallback() {
        return glView;
    }

    /**
     * A positive eglConfig[3] switches the surface to a translucent pixel format. The feature flag
     * is turned off only when a siteGrow lookup equals the decoded comparison string.
     */
    public GlRenderView createGlView() {
        String str = logTag;
        LogUtil.logVerbose(str, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70));
        GlRenderView view = new GlRenderView(this);
        if (eglConfig[3] > 0) {
            view.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        view.setEGLConfigChooser(new EglConfigChooser(eglConfig));
        if (StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70).equals(siteGrow.fieldLibe(StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{})))) {
            view.setFeatureEnabled(false);
        }
        return view;
    }

    /**
     * Called from onCreate after currentActivity is set, because the queued task builds views
     * against currentActivity.
     */
    public void initViews() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        unityContainer = new ContainerLayout(this);
        unityContainer.setLayoutParams(layoutParams);

        ContainerLayout innerContainer = new ContainerLayout(this);
        rootContainer = innerContainer;
        // Index 0 places rootContainer before any other child of unityContainer.
        unityContainer.addView(innerContainer, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        setupSafeAreaViews(layoutParams);


        // Deferred to the scheduler, so adBannerView, glView, renderer and the overlays stay null
        // until it runs. Children join rootContainer in this order: banner, GL view, top, bottom
        // and unity overlays.
        TaskScheduler.enqueueTask(new Runnable() {

            public void run() {
                ViewGroup.LayoutParams adLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adBannerView = new AdBannerView(currentActivity);
                adBannerView.setLayoutParams(adLayoutParams);
                // INVISIBLE, unlike GONE, keeps the banner in layout while hiding it.
                adBannerView.setVisibility(View.INVISIBLE);
                rootContainer.addView(adBannerView);
                glView = createGlView();

                rootContainer.addView(glView);
                renderer = new GameRenderer();
                // The renderer must exist before the GL view is handed it as controller, and the
                // banner is linked after the view has joined the hierarchy.
                glView.setController(renderer);

                glView.setBannerView(adBannerView);

                ViewGroup.LayoutParams relLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                topOverlay = new RelativeLayout(currentActivity);
                bottomOverlay = new RelativeLayout(currentActivity);
                unityOverlay = new RelativeLayout(currentActivity);
                drAverIntention.setRootLayout(unityOverlay);

                topOverlay.setLayoutParams(relLayoutParams);
                bottomOverlay.setLayoutParams(relLayoutParams);
                unityOverlay.setLayoutParams(relLayoutParams);

                overlayController = new fineClerAg(currentActivity, topOverlay);

                rootContainer.addView(currentActivity.topOverlay);
                rootContainer.addView(currentActivity.bottomOverlay);
                rootContainer.addView(currentActivity.unityOverlay);
            }
        }, 30, true, true);


        // Only when drAverIntention reports the overlay done is the scheduler started, if it is
        // not already running.
        drAverIntention.showOverlay(unityContainer, new OnDoneListener() {

            @Override
            public void onDone() {
                if (!TaskScheduler.getInstance().isRunning()) {
                    TaskScheduler.getInstance().start();
                }
            }
        });


        // Must match setupSafeAreaViews: rootLayout exists only on API 35+, and below that the
        // container itself is the content.
        if (Build.VERSION.SDK_INT >= 35) {
            setContentView(this.rootLayout);
        } else {
            setContentView(unityContainer);
        }
    }

    /**
     * Mirror of resumeApp: releases audio focus, notifies impressiveHouCa twice, pauses GL
     * rendering, then informs drAverIntention.
     */
    protected void pauseApp() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
        maiQualified.releaseAudioFocus(this);
        impressiveHouCa.onPause(this);
        impressiveHouCa.onPaused();
        GlRenderView glRenderView = glView;
        if (glRenderView != null) {
            glRenderView.onPause();
        }
        drAverIntention.onPause(this);
    }

    /**
     * The library name takes two siteGrow lookups: a key built from a prefix plus the package
     * name, then that key's value. setLibraryLoaded(true) is reached only after loadLibrary
     * returns.
     */
    protected void loadNativeLibrary() {
        try {
            EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70), StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));

            String libraryKey = siteGrow.fieldLibe(StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}) + getPackageName());
            String libraryName = siteGrow.fieldLibe(libraryKey);
            // Fall back to the library name from the manifest meta-data
            if (StringUtils.isEmpty(libraryName)) {
                libraryName = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
            }

            // A missing library raises UnsatisfiedLinkError, an Error that catch (Exception) does
            // not intercept.
            System.loadLibrary(libraryName);
            impressiveHouCa.setLibraryLoaded(true);
            EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70));
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70), e.getMessage());
        }
    }

    public void setLauncher(GameLauncher launcher) {
        this.launcher = launcher;
    }
        /**
         * Assigned only in setupSafeAreaViews, so it stays null below API 35.
         */
        protected LinearLayout rootLayout=null;

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}) + i + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70) + i2);
        for (PreferenceManager.OnActivityResultListener onActivityResult : impressiveHouCa.getActivityResultListeners()) {
            onActivityResult.onActivityResult(i, i2, intent);
        }
        drAverIntention.onActivityResult(i, i2, intent);
        super.onActivityResult(i, i2, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String str = logTag;
        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));

        // A second instance that is not the task root finishes before currentActivity is set, so
        // static calls keep reaching the existing instance.
        if (!isTaskRoot()) {
            EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
            finish();
            LogUtil.logError(str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
            return;
        }
        // On API 28+ the window is set never to extend into the cutout area.
        if (Build.VERSION.SDK_INT >= 28) {
            EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(attributes);
            EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70));
        }
        // Must precede drAverIntention setup and initViews, which both use currentActivity.
        currentActivity = this;
        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
        drAverIntention.setActivity(currentActivity);
        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));

        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));

        {
            applySystemUiFlags();
            EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
        }

        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
        drAverIntention.setDispatcher(currentActivity);
        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70));

        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
        drAverIntention.onCreate(currentActivity, bundle);
        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
        // App setup is posted to the scheduler before initViews queues the view-building task.
        TaskScheduler.postTask(new AppInitRunnable(this), 20, true);
        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
        initViews();
        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));

        // Pan mode shifts the window for the soft keyboard instead of resizing it, and volume keys
        // control the music stream.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        EventTracker.getInstance().trackRequest(getApplicationContext(), str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onDestroy() {
        String str = logTag;
        LogUtil.logVerbose(str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
        if (!isTaskRoot()) {
            LogUtil.logVerbose(str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
            super.onDestroy();
            return;
        }
        // With the remote flag on, the GL surface is torn down before super.onDestroy. Disabling
        // context preservation lets the following onPause release the EGL context.
        if (RemoteConfig.getFlagDefaultFalse8()) {
            GLSurfaceView gLSurfaceView = this.glView;
            if (gLSurfaceView != null) {
                gLSurfaceView.setPreserveEGLContextOnPause(false);
                this.glView.onPause();
                if (this.glView.getHolder() != null) {
                    this.glView.getHolder().removeCallback(getSurfaceCallback());
                    if (this.glView.getHolder().getSurface() != null) {
                        this.glView.getHolder().getSurface().release();
                    }
                }
                this.glView = null;
            }
        }
        super.onDestroy();
        String str2 = logTag;
        LogUtil.logVerbose(str2, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
        charactersEmpl.release();
        drAverIntention.onDestroy(this);
        LogUtil.logVerbose(str2, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
        TaskScheduler.getInstance().clear();
        // Views and currentActivity are cleared only when the flag is on. With it off,
        // currentActivity keeps referring to this destroyed instance.
        if (RemoteConfig.getFlagDefaultFalse8()) {
            ContainerLayout outerContainer = this.unityContainer;
            if (outerContainer != null) {
                outerContainer.removeAllViews();
                this.unityContainer = null;
            }
            RelativeLayout relativeLayout = this.topOverlay;
            if (relativeLayout != null) {
                relativeLayout.removeAllViews();
                this.topOverlay = null;
            }
            RelativeLayout relativeLayout2 = this.unityOverlay;
            if (relativeLayout2 != null) {
                relativeLayout2.removeAllViews();
                this.unityOverlay = null;
            }
            ContainerLayout innerContainer = this.rootContainer;
            if (innerContainer != null) {
                innerContainer.removeAllViews();
                this.rootContainer = null;
            }
            currentActivity = null;
        }
        LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70));
        Timer timer = refreshTimer;
        if (timer != null) {
            timer.cancel();
            refreshTimer = null;
        }
        TimerTask timerTask = refreshTask;
        if (timerTask != null) {
            timerTask.cancel();
            refreshTask = null;
        }
        LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
    }

    @Override
    protected void onPause() {
        super.onPause();
        String str = logTag;
        LogUtil.logVerbose(str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
        TaskScheduler.getInstance().pause();
        if (!drAverIntention.running) {
            // With an empty scheduler it pauses at once. Otherwise pauseApp is posted so that it
            // follows the pending tasks.
            if (TaskScheduler.isEmpty()) {
                LogUtil.logVerbose(str, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70));
                pauseApp();
                return;
            }
            LogUtil.logVerbose(str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
            TaskScheduler.postTask(new Runnable() {

                public void run() {
                    pauseApp();
                }
            }, 1000, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String str = logTag;
        LogUtil.logVerbose(str, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 70));
        TaskScheduler.getInstance().resume();
        if (!drAverIntention.running) {
            if (TaskScheduler.isEmpty()) {
                LogUtil.logVerbose(str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
                resumeApp();
                return;
            }
            LogUtil.logVerbose(str, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
            TaskScheduler.enqueueTask(new Runnable() {

                public void run() {
                    resumeApp();
                }
            }, 70, false, true);
        }
    }

    @Override
    public void onUnityPlayerUnloaded() {
        Activity activity = currentActivity;
        if (activity == null) {
            LogUtil.logDebug(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}));
        } else {
            activity.runOnUiThread(new Runnable() {

                public void run() {
                    if (currentActivity.bottomOverlay != null) {
                        newsQu.readilyDiscussedStudy();
                        LogUtil.logDebug(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));

                        // The player is told it lost focus before it is paused, then it, the
                        // bottom overlay and each direct child are hidden.
                        currentActivity.mUnityPlayer.windowFocusChanged(false);
                        currentActivity.mUnityPlayer.pause();
                        currentActivity.mUnityPlayer.setVisibility(View.GONE);
                        currentActivity.bottomOverlay.setVisibility(View.GONE);
                        for (int i = 0; i < currentActivity.mUnityPlayer.getChildCount(); i++) {
                            currentActivity.mUnityPlayer.getChildAt(i).setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtil.logWarn(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}) + hasFocus);
        super.onWindowFocusChanged(hasFocus);
        if (!drAverIntention.running) {
            windowFocused = hasFocus;
            if (TaskScheduler.isEmpty()) {
                onFocusGained();
                return;
            }
            TaskScheduler.enqueueTask(new Runnable() {

                public void run() {
                    onFocusGained();
                }
            }, 90, false, true);
        }
    }

    /**
     * Passes the flag to KeepScreenOnRunnable on the UI thread.
     */
    public void patternPositive(boolean z) {
        runOnUiThread(new KeepScreenOnRunnable(this, z));
    }

    @Override
    public void postTask(Runnable runnable) {
        GlRenderView glRenderView = glView;
        if (glRenderView != null) {
            glRenderView.queueEvent(runnable);
        }
    }

    /**
     * Calls onFocusGained as well, so the focus path also runs on every resume, not only on focus
     * changes.
     */
    protected void resumeApp() {
        String str = logTag;
        LogUtil.logVerbose(str, StringDecoder.decodeLeading((byte) 70, new byte[]{}, new byte[]{}));
        maiQualified.acquireAudioFocus(this);
        impressiveHouCa.onResume(this);
        applySystemUiFlags();
        onFocusGained();
        drAverIntention.onResume(this);
    }

    @Override
    public void dispatchEvent(String str, String str2) {
        Message message = new Message();
        message.what = 1;
        message.obj = new KeyValuePair(str, str2);
        messageHandler.sendMessage(message);
    }

    /**
     * Sticky immersive mode hides status and navigation bars and lays content out beneath them. A
     * NullPointerException from the window chain is logged instead of thrown.
     */
    protected void applySystemUiFlags() {
        if (systemUiHidden) {
            return;
        }
        try {
            getWindow().getDecorView().setSystemUiVisibility(0 |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } catch (NullPointerException e) {
            LogUtil.logDebug(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 70, new byte[]{}), e);
        }
    }

    /**
     * Setting true only stops later flag changes and does not restore bars already hidden.
     */
    public void setSystemUiHidden(boolean z) {
        systemUiHidden = z;
    }
}

/*
 * Tests the prCourtsCom host activity through its subclass Host. Creating it and running its
 * queued view task both stop part way with an exception, so each test checks the state reached
 * before the stop. create() gives the half-created activity, withViews() also runs initViews and
 * the view task, and awaitGlThread waits for the GL thread. Much of the host's state is static,
 * such as the current activity, refresh timer, running flag, task queue and frame interval, so
 * setUp and tearDown reset it around every test.
 */
package mivoTo.newspaperStra.meansBirthBu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;
import forMet.raldeNor.dreAssociationUni.siteGrow;
import forMet.raldeNor.dreAssociationUni.taskQueue.TaskScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.unity3d.player.UnityPlayer;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    /**
     * Adds nothing; it gives Robolectric a public static nested subclass it can instantiate.
     */
    public static class Host extends prCourtsCom {
    }

    @Before
    public void setUp() {
        // siteGrow is initialised with the runtime application before any host is built.
        siteGrow.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TaskScheduler.getInstance().clear();
        // The static flags and the shared queue are reset so each later test starts with the game
        // stopped and no current activity.
        drAverIntention.running = false;
        prCourtsCom.currentActivity = null;
        if (prCourtsCom.refreshTimer != null) {
            // Cancelling stops the Timer's thread so it does not outlive the test.
            prCourtsCom.refreshTimer.cancel();
            prCourtsCom.refreshTimer = null;
            prCourtsCom.refreshTask = null;
        }
        // Restores the 1/60 s interval that setDisplayScale changes in the throttling test.
        GameRenderer.setFrameIntervalSeconds(1 / 60f);
    }

    private static void idle() {
        // Advances the main looper's clock by 10 ms and runs what is due, so briefly delayed posts
        // run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    // onCreate stops in drAverIntention.onCreate, where OrientationLock looks the sensor service up by a hidden name.
    private static Host create() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The controller still hands back the activity, with whatever onCreate set before it
        // threw.
        assertThrows(NullPointerException.class, controller::create);
        return controller.get();
    }

    // The views task needs the EGL sizes that the absent native library would give (maHolmesEx); it stops at
    // new fineClerAg, whose ImeEditText parses its line colour from a hidden string.
    private static Host withViews() {
        Host host = create();
        host.eglConfig = new int[]{8, 8, 8, 8, 16, 8, 0};
        host.initViews();
        // The view task only runs once the scheduler has started and the looper is idled; its
        // exception reaches the test wrapped in a RuntimeException.
        TaskScheduler.getInstance().start();
        assertThrows(RuntimeException.class, HostActivityTest::idle);
        return host;
    }

    private static void awaitGlThread(Host host) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Blocks for up to 30 s until the GL thread has run the posted countDown.
        host.postTask(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void startSetsTheHostAndCutoutModeThenBuildsTheScreenUntilTheTextPanel() {
        Host host = withViews();

        assertSame(host, prCourtsCom.getActivityContext());
        assertSame(host, drAverIntention.getCurrentActivity());
        // The window asks never to lay out into the display cutout.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER, host.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // The tree is unityContainer, then rootContainer, then the ad banner at index 0 and the GL
        // view at index 1.
        assertSame(host.rootContainer, host.unityContainer.getChildAt(0));
        assertSame(host.adBannerView, host.rootContainer.getChildAt(0));
        assertSame(host.glView, host.rootContainer.getChildAt(1));
        assertSame(host.renderer, host.glView.renderer);
        assertSame(host.unityOverlay, drAverIntention.getRootLayout());
        assertNotNull(host.bottomOverlay);
        // the overlays are not added: the task stopped at the text panel
        assertEquals(2, host.rootContainer.getChildCount());
    }

    @Test
    public void deferredInitMarksNoLibraryWithoutItsNameAndMakesTheDialogHandlerUntilTheNativeEglConfig() {
        Host host = create();

        // The deferred init is run on the test thread and stops at its native EGL config call.
        assertThrows(UnsatisfiedLinkError.class, () -> new AppInitRunnable(host).run());

        // the manifest names no library here, so the lookup throws and nothing is loaded
        assertFalse(impressiveHouCa.libraryLoaded);
        // The dialog handler is made before that call, while the EGL config and frame timer, which
        // would come after it, stay null.
        assertNotNull(host.messageHandler);
        assertNull(host.eglConfig);
        assertNull(host.frameTimer);
    }

    @Test
    public void cutoutPadsFollowTheRotation() {
        Host host = withViews();
        LinearLayout root = host.rootLayout;
        // rootLayout is the first child of the content view and holds the unityContainer at index
        // 1.
        assertSame(root, ((android.view.ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(host.unityContainer, root.getChildAt(1));

        // Rotation 3 is Surface.ROTATION_270; the layout turns horizontal, the left pad is hidden
        // and the right pad shown, while rotation 0 gives the opposite.
        shadowOf(host.getWindowManager().getDefaultDisplay()).setRotation(3);
        // The rotation callback posts its update, so the looper is idled before the asserts.
        OrientationLock.notifyRotationCallback();
        idle();
        assertEquals(LinearLayout.HORIZONTAL, root.getOrientation());
        assertEquals(View.GONE, host.leftPad.getVisibility());
        assertEquals(View.VISIBLE, host.rightPad.getVisibility());

        shadowOf(host.getWindowManager().getDefaultDisplay()).setRotation(0);
        OrientationLock.notifyRotationCallback();
        idle();
        assertEquals(LinearLayout.VERTICAL, root.getOrientation());
        assertEquals(View.VISIBLE, host.leftPad.getVisibility());
        assertEquals(View.GONE, host.rightPad.getVisibility());
    }

    @Test
    public void focusHidesSystemUiAndResumeStopsAtTheHiddenAudioService() {
        Host host = withViews();

        host.onWindowFocusChanged(true);
        int flags = host.getWindow().getDecorView().getSystemUiVisibility();
        // Only the immersive-sticky bit is masked out and checked; the host is also marked
        // visible.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        assertTrue(impressiveHouCa.activityVisible);

        // Outside the game both calls throw NullPointerException.
        assertThrows(NullPointerException.class, host::onResume);
        assertThrows(NullPointerException.class, host::onPause);
        // while the Unity game runs, the host leaves pause and resume to it
        drAverIntention.running = true;
        host.onResume();
        host.onPause();
    }

    @Test
    public void activityResultsGoToEachListener() {
        Host host = create();
        List<Integer> codes = new ArrayList<>();
        // Request 4 and result 2 are recorded as 4 * 10 + 2 = 42.
        PreferenceManager.OnActivityResultListener listener = (requestCode, resultCode, data) -> codes.add(requestCode * 10 + resultCode);
        impressiveHouCa.getActivityResultListeners().add(listener);
        try {
            host.onActivityResult(4, 2, new Intent());
        } finally {
            // The listener list is reached statically and outlives the test, so the listener is
            // removed even if the call throws.
            impressiveHouCa.getActivityResultListeners().remove(listener);
        }
        assertEquals(List.of(42), codes);
    }

    @Test
    public void teardownClearsTheQueueAndStopsTheRefreshTimer() {
        Host host = withViews();
        // A dummy timer, task and queued job are installed so onDestroy has something to cancel,
        // clear and drop.
        prCourtsCom.refreshTimer = new Timer();
        prCourtsCom.refreshTask = new TimerTask() {
            public void run() {
            }
        };
        TaskScheduler.post(() -> { }, 50);

        host.onDestroy();

        assertNull(prCourtsCom.refreshTimer);
        assertNull(prCourtsCom.refreshTask);
        assertTrue(TaskScheduler.isEmpty());
    }

    @Test
    public void showUnityHidesTheGameViewsAndUnloadBringsThemBack() {
        Host host = withViews();

        // Showing the game sets the running flag, hides the GL view, shows the player inside
        // bottomOverlay and starts the refresh timer.
        prCourtsCom.hardClaInd();
        idle();

        assertTrue(drAverIntention.running);
        assertEquals(View.INVISIBLE, host.glView.getVisibility());
        UnityPlayer player = host.mUnityPlayer;
        assertSame(host.bottomOverlay, player.getParent());
        assertEquals(View.VISIBLE, player.getVisibility());
        assertNotNull(prCourtsCom.refreshTimer);

        // the unload callback stops at its native call (newsQu)
        assertThrows(UnsatisfiedLinkError.class, prCourtsCom::callMin);
        // The flag and the views are restored before the native call throws.
        assertFalse(drAverIntention.running);
        assertEquals(View.VISIBLE, host.glView.getVisibility());
        assertEquals(View.VISIBLE, host.adBannerView.getVisibility());
    }

    @Test
    public void postTaskRunsOnTheGlThread() throws InterruptedException {
        Host host = withViews();
        // A one-slot array lets the lambda hand back the thread it ran on.
        Thread[] ranOn = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);

        host.postTask(() -> {
            ranOn[0] = Thread.currentThread();
            done.countDown();
        });

        assertTrue(done.await(30, TimeUnit.SECONDS));
        // The task runs off the main thread.
        assertFalse(ranOn[0] == Looper.getMainLooper().getThread());
    }

    @Test
    public void gameCalledMethodsShowTheDialogKeepTheScreenOnAndKeepSystemUi() throws InterruptedException {
        Host host = withViews();
        // withViews never runs the deferred init, so the dialog handler is set here.
        host.messageHandler = new AppServices(host);

        // The event is shown as an AlertDialog with the given message once the looper runs.
        host.dispatchEvent("Title", "Message");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Message", shadowOf(dialog).getMessage().toString());

        // Passing true keeps the screen on through the GL view.
        host.patternPositive(true);
        idle();
        assertTrue(host.glView.getKeepScreenOn());

        // After setSystemUiHidden(true), regaining focus leaves the cleared flags at 0, unlike the
        // focus test above, where the immersive-sticky bit was set.
        host.setSystemUiHidden(true);
        host.getWindow().getDecorView().setSystemUiVisibility(0);
        host.onWindowFocusChanged(true);
        assertEquals(0, host.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void setDisplayScaleThrottlesTheRenderer() {
        Host host = create();
        GameRenderer renderer = new GameRenderer();
        // The first draw comes before the scale is set; its native call throws like every draw
        // here.
        assertThrows(UnsatisfiedLinkError.class, () -> renderer.onDrawFrame(null));

        prCourtsCom.setDisplayScale(20f);
        idle();
        long start = System.nanoTime();
        assertThrows(UnsatisfiedLinkError.class, () -> renderer.onDrawFrame(null));
        assertThrows(UnsatisfiedLinkError.class, () -> renderer.onDrawFrame(null));
        // The check only needs the two draws after setDisplayScale(20f) to take at least 40 ms
        // together.
        assertTrue(System.nanoTime() - start >= 40_000_000L);
    }

    @Test
    public void editBoxReportsItsTextAndEndsEditingOnDone() throws InterruptedException {
        Host host = withViews();
        // Constructing varyDee sets the container its static methods add edit boxes to, as the
        // parent check below shows.
        new varyDee(host.unityContainer);

        varyDee.addEditText(12f, 10, 20, 200, 40, 7);
        // Boxes are kept in the static views map under the id passed last to addEditText, here 7.
        AdBannerView box = varyDee.views.get(7);
        assertSame(host.unityContainer, box.getParent());
        varyDee.setHint(7, "name");
        assertEquals("name", box.getHint().toString());
        // the email mode is a text field, and a state flag keeps it
        varyDee.setMode(7, 1);
        varyDee.setState(7, 1);
        // Mode 1 combined with state 1 gives a text field with the email variation and no
        // suggestions.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                box.getInputType());

        // the box keeps at most five characters
        box.setText("abcdefg");
        // The text is reported through the GL thread, so the test waits for it before reading
        // texts.
        awaitGlThread(host);
        assertEquals("abcde", varyDee.texts.get(7));

        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // The done action leaves the box's action state at 3.
        assertEquals(3, box.actionState);
    }

    @Test
    public void glKeyboardPutsTheTextInTheEditBoxThenStopsAtTheHiddenInputService() {
        Host host = withViews();
        // the edit box takes focus only while shown, as after the Unity game is left
        host.adBannerView.setVisibility(View.VISIBLE);
        // Opening the keyboard fills the edit box and the search watcher's query before the next
        // idle throws.
        GlRenderView.openKeyboard("hello");

        assertThrows(NullPointerException.class, HostActivityTest::idle);

        assertEquals("hello", host.adBannerView.getText().toString());
        assertEquals("hello", GlRenderView.searchTextWatcher.query);
    }

    @Test
    public void textPanelStopsAtItsHiddenLineColour() {
        Host host = create();
        android.widget.RelativeLayout layout = new android.widget.RelativeLayout(host);

        // The panel adds its first child and makes it invisible before the constructor throws.
        assertThrows(StringIndexOutOfBoundsException.class, () -> new fineClerAg(host, layout));
        assertEquals(View.INVISIBLE, layout.getChildAt(0).getVisibility());
    }
}

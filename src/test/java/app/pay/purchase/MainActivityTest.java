package app.pay.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import forMet.aiArmySinging.bettSpentHarbor.FlowController;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;
import forMet.raldeNor.dreAssociationUni.activitylistener.RecordingListener;
import forMet.raldeNor.dreAssociationUni.bBinary.indicateDis;
import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;
import forMet.raldeNor.dreAssociationUni.siteGrow;
import forMet.raldeNor.dreAssociationUni.taskQueue.TaskScheduler;

import testing.LocalHttpServer;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mivoTo.newspaperStra.meansBirthBu.AppContextHolder;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import app.ads.banner.AdLoader;

import sdk.ads.display.Registry;
import sdk.ads.display.reNaIter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private NullPointerException createStop;

    @Before
    public void setUp() {
        Registry.reset();
        reNaIter.started = false;
        siteGrow.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class);
        // onCreate stops in the host's super call, where OrientationLock looks the sensor service up by a hidden name.
        createStop = assertThrows(NullPointerException.class, controller::create);
    }

    @After
    public void tearDown() {
        TaskScheduler.getInstance().clear();
        drAverIntention.running = false;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void createStopsInTheHostAtTheHiddenSensorServiceBeforeItsOwnSteps() {
        boolean inOrientationLock = false;
        for (StackTraceElement frame : createStop.getStackTrace()) {
            inOrientationLock |= frame.getClassName().endsWith("OrientationLock") && frame.getMethodName().equals("init");
        }
        assertTrue(inOrientationLock);
        assertTrue(TaskScheduler.isEmpty());
        assertNull(reNaIter.currentActivity);
    }

    @Test
    public void startUpTasksAttachTheAdHubToTheActivity() {
        MainActivity activity = controller.get();
        activity.scheduleStartupTasks();
        assertFalse(TaskScheduler.isEmpty());

        TaskScheduler.getInstance().start();
        idle(100);

        assertSame(activity, reNaIter.currentActivity);
    }

    @Test
    public void stopReleasesTheModulesAtOnceOrOnceTheStartUpTasksHaveRun() {
        MainActivity activity = controller.get();
        activity.onStop();
        assertTrue(activity.stopped);
        assertTrue(reNaIter.paused);
        idle(300);
        assertTrue(activity.launched);

        reNaIter.paused = false;
        TaskScheduler.enqueueTask(() -> { }, 1, false, true);
        activity.onStop();
        assertFalse(reNaIter.paused);
        TaskScheduler.getInstance().start();
        idle(100);
        assertTrue(reNaIter.paused);
    }

    @Test
    public void startStartsTheModuleLoadsAtOnceOrBehindTheQueuedTasks() {
        MainActivity activity = controller.get();
        AdLoader loader = Registry.add("max");
        loader.addAdUnit(2, "game", "unit", "format", "menu");
        idle(100);
        int failedLoads = loader.getShownCount();

        TaskScheduler.enqueueTask(() -> { }, 1, false, true);
        activity.onStart();
        idle(100);
        assertEquals(failedLoads, loader.getShownCount());

        // the stand-in fills no load, so each load the start requests counts a failure
        TaskScheduler.getInstance().start();
        idle(100);
        assertTrue(loader.getShownCount() > failedLoads);
    }

    // Pause and resume stop in the host before their ad steps, which run here as the activity calls them.
    @Test
    public void pauseHasTheActiveModulesLoadAndResumeHandsThemTheActivity() {
        MainActivity activity = controller.get();
        AdLoader loader = Registry.add("max");
        loader.addAdUnit(11, "game", "unit", "format", "app_open");
        idle(100);
        int failedLoads = loader.getRetryCount();

        FlowController.startSession(activity);
        idle(100);
        assertTrue(loader.getRetryCount() > failedLoads);

        FlowController.resumeSession(activity);
        assertSame(activity, reNaIter.currentActivity);
    }

    @Test
    public void restartAfterTheAppLeftTheForegroundRecordsItAndRunsTheAppOpenSequence() {
        MainActivity activity = controller.get();
        RecordingListener listener = new RecordingListener();
        ListenerRegistry.addListener("recorder", listener);
        activity.stopped = true;
        activity.launched = false;

        activity.onRestart();
        idle(100);

        assertFalse(activity.stopped);
        assertTrue(listener.calls.contains("property  null"));
    }

    @Test
    public void pauseAndResumeStopInTheHostAtHiddenServiceNames() {
        MainActivity activity = controller.get();
        assertThrows(NullPointerException.class, activity::onPause);
        assertThrows(NullPointerException.class, activity::onResume);
    }

    @Test
    public void destroyShutsBillingAndTheHubDownAndEndsTheProcess() {
        MainActivity activity = controller.get();
        saysSchools.purchasedSkus = new java.util.ArrayList<>();
        try {
            activity.onDestroy();
        } catch (RuntimeException hostStop) {
            // the host's teardown may stop at a hidden name; MainActivity's own steps follow it
        }
        assertTrue(reNaIter.started);
        assertNull(saysSchools.purchasedSkus);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void activityResultIsHandedToTheGameBridge() {
        MainActivity activity = controller.get();
        indicateDis.cameraPath = "/sdcard/shot.jpg";
        indicateDis.selectedPath = "";
        // the pick goes on to the game's native method, absent here
        assertThrows(UnsatisfiedLinkError.class, () -> activity.onActivityResult(10110, -1, null));
        assertEquals("/sdcard/shot.jpg", indicateDis.selectedPath);
    }

    @Test
    public void newIntentBecomesTheActivityIntent() {
        MainActivity activity = controller.get();
        Intent intent = new Intent("open").putExtra("level", 3);
        activity.onNewIntent(intent);
        assertSame(intent, activity.getIntent());
    }

    @Test
    public void backKeyAsksToExitAndNoKeepsTheGame() {
        MainActivity activity = controller.get();
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forwardedLogLineReachesTheEventServer() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        try (LocalHttpServer server = new LocalHttpServer((exchange, body) -> {
            bodies.add(new String(body, StandardCharsets.UTF_8));
            LocalHttpServer.reply(exchange, 200, null, new byte[0]);
        })) {
            Application app = RuntimeEnvironment.getApplication();
            Bundle metaData = new Bundle();
            metaData.putString("event_url", server.url("/events"));
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData = metaData;
            EventTracker.getInstance().init(app);
            // the forwarder MainActivity.onCreate installs, which its start stops before
            AppContextHolder.setLogForwarder(new LogForwarder());

            AppContextHolder.forwardLog("shop", "opened");

            JSONObject sent = new JSONObject();
            while (!"shop".equals(sent.optString("event"))) {
                sent = new JSONObject(bodies.poll(30, TimeUnit.SECONDS));
            }
            assertEquals("opened", sent.getString("value"));
        }
    }
}

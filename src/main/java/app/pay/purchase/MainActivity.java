/*
 * Wires a launcher activity's lifecycle to ad, attribution and module layers, logging and tracking
 * each step. Most callbacks share one pattern: when TaskScheduler's queue is empty the module or
 * SDK call runs at once, and otherwise a task holding this activity is queued to do it later.
 * onCreate installs the log forwarder and queues the startup tasks. onDestroy shuts the modules
 * down and then ends the process, so the activity is never kept around after it is destroyed. The
 * launched and stopped flags are the only instance state.
 */
package app.pay.purchase;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Window;

import java.util.List;

import mivoTo.newspaperStra.meansBirthBu.AppContextHolder;
import mivoTo.newspaperStra.meansBirthBu.prCourtsCom;

import codec.StringDecoder;

import forMet.aiArmySinging.bettSpentHarbor.FlowController;
import forMet.aiArmySinging.juniDom.SdkBridge;
import sdk.ads.display.reNaIter;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.app.activity.ActivityStack;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.taskQueue.TaskScheduler;
import forMet.raldeNor.dreAssociationUni.attribution.TenjinTracker;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;

import app.ads.banner.AdLoader;

public class MainActivity extends prCourtsCom {
    /**
     * Decoded once when the class loads and shared by every log call here; dispatchKeyEvent also
     * passes it as a tracking argument.
     */
    private static final String logTag4 = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120);
    /**
     * Read only in onRestart, where the session restore runs only while this is false.
     */
    boolean launched = false;
    /**
     * Set in onStop and cleared in onRestart, so it is true between those two callbacks.
     */
    boolean stopped = false;

    /**
     * Runs directly from onStop when the queue is empty; the pause notice goes to reNaIter before
     * ModuleHelper shuts the modules down.
     */
    final void releaseResources() {
        LogUtil.logVerbose(logTag4, StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}));
        reNaIter.notifyModulesPaused2();
        ModuleHelper.shutdownModules();
    }

    /**
     * Reached from onRestart only when the queue is empty; any exception from the launch sequence
     * is logged at debug level and swallowed, so a restart never fails here.
     */
    final void restoreSession() {
        try {
            LogUtil.logVerbose(logTag4, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120));
            reNaIter.launchSequence(AppContextHolder.getAppContext());
        } catch (Exception e) {
            LogUtil.logDebug(logTag4, e.getMessage());
        }
    }

    private void killAppProcesses() {
        try {
            // The returned service is cast to ActivityManager, so a wrong name or a null result
            // throws, and the catch below swallows it.
            ActivityManager am = (ActivityManager) getSystemService(StringDecoder.decodeLeading((byte) 120, new byte[]{}, new byte[]{}));
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

            // Every listed process except the current one is killed; an empty list skips straight
            // to killing this process.
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid != Process.myPid()) {
                    Process.killProcess(info.pid);
                }
            }
        } catch (Exception ignored) {
        }
        // Outside the try, so the current process is killed even when listing or killing the
        // others failed.
        Process.killProcess(Process.myPid());
    }

    /**
     * Two scheduler entry points: the file check goes through post, while the startup task goes
     * through enqueueTask with two true flags.
     */
    public void scheduleStartupTasks() {
        TaskScheduler.post(new FileCheckTask(this), 1);

        StartupTask startupTask = new StartupTask(this);
        TaskScheduler.enqueueTask(startupTask, 40, true, true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is inspected, so each back press is handled once rather than again on
        // key up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                LogUtil.logWarn(logTag4, StringDecoder.decodeLeading((byte) 120, new byte[]{}, new byte[]{}));
                // With the flag at its default false the press is tracked and the confirm dialog
                // is shown; when true it is only tracked with a different label.
                if (!RemoteConfig.getFlagDefaultFalse28()) {
                    EventTracker.getInstance().trackRequest(getApplicationContext(), logTag4, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 120));
                    ConfirmDialog.getInstance().show(this);
                } else {
                    EventTracker.getInstance().trackRequest(getApplicationContext(), logTag4, StringDecoder.decodeSeeded(new byte[]{}, (byte) 120, new byte[]{}));
                }
            }
        }

        // super.dispatchKeyEvent is never called, so key events do not reach the window's views or
        // the default back handling, and every event is reported as unhandled.
        return false;
    }

    /**
     * configureAds runs before the modules initialise, and the current time in milliseconds is
     * then handed to AdLoader.setInterval.
     */
    protected void levelAtoms() {
        LogUtil.logVerbose(logTag4, StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}));
        configureAds();
        ModuleHelper.initModules(this);
        AdLoader.setInterval(System.currentTimeMillis());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ModuleHelper gets the result first; the framework only sees it when no module claims it.
        if (!ModuleHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        LogUtil.logVerbose(logTag4, StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}));
        // The tracking calls are spread between the setup steps, so the last event recorded shows
        // how far onCreate got.
        EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)120, new byte[]{}));

        super.onCreate(bundle);
        EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120));
        try {
            // Catches Throwable, so even an Error from the attribution call is logged instead of
            // stopping onCreate.
            TenjinTracker.onActivityResumed(this);
        } catch (Throwable ported) {
            LogUtil.logDebug(logTag4, StringDecoder.decodeSeeded(new byte[]{}, (byte)120, new byte[]{}) + ported.getMessage());
        }
        SdkBridge.start(this);
        EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)120, new byte[]{}));
        Window w = getWindow();
        w.setBackgroundDrawableResource(android.R.color.black);
        EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}));

        EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)120, new byte[]{}));

        // The forwarder is installed before the startup tasks are queued, so anything logged
        // through AppContextHolder after this point is forwarded.
        AppContextHolder.setLogForwarder(new LogForwarder());
        EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120));
        EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120));
        scheduleStartupTasks();
        EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)120, new byte[]{}));
        EventTracker.getInstance().trackRequest(getApplicationContext(), StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)120, new byte[]{}));
        LogUtil.logVerbose(logTag4, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120));

    }

    @Override
    protected void onDestroy() {
        LogUtil.logVerbose(logTag4, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120));

        super.onDestroy();
        reNaIter.startSdk();
        ModuleHelper.destroyModules();
        // Both branches end the process. With the flag at its default false the sibling processes
        // are killed as well; when true the exit listeners run first and only this process is
        // killed.
        if (!RemoteConfig.getFlagDefaultFalse8()) {
            killAppProcesses();
            return;
        }
        ActivityStack.getInstance().notifyExitListeners();
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onNewIntent(Intent itn) {
        super.onNewIntent(itn);
        // Without setIntent, getIntent would keep returning the intent that first started the
        // activity.
        setIntent(itn);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.logVerbose(logTag4, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120));
        // The pause notice runs now only when the queue is empty; otherwise a PauseTask is posted
        // to deliver it later.
        if (TaskScheduler.isEmpty()) {
            LogUtil.logVerbose(logTag4, StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}));
            reNaIter.notifyModulesPaused();
        } else {
            LogUtil.logVerbose(logTag4, StringDecoder.decodeSeeded(new byte[]{}, (byte)120, new byte[]{}));
            PauseTask pauseTask = new PauseTask(this);
            TaskScheduler.postTask(pauseTask, 1010, false);
        }
        // The two try blocks are separate so a failure in the tracker or flow calls still lets
        // SdkBridge.closeView run.
        try {
            TenjinTracker.onActivityPaused(this);
            FlowController.startSession(this);
        } catch (Throwable ported) {
            LogUtil.logDebug(logTag4, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120) + ported.getMessage());
        }
        try {
            SdkBridge.closeView();
        } catch (Throwable ported) {
            LogUtil.logDebug(logTag4, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120) + ported.getMessage());
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.logWarn(logTag4, StringDecoder.decodeSeeded(new byte[]{}, (byte)120, new byte[]{}));
        stopped = false;
        // Because launched is never set in this class, every restart records the entry and either
        // restores the session or queues a LevelTask.
        if (!launched) {
            SdkBridge.recordEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120), null);
            if (TaskScheduler.isEmpty()) {
                restoreSession();
            } else {
                TaskScheduler.enqueueTask(new LevelTask(this), 45, false, true);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.logVerbose(logTag4, StringDecoder.decodeSeeded(new byte[]{}, (byte)120, new byte[]{}));
        // An empty queue notifies the modules right away; otherwise a CacheResetTask is enqueued.
        if (TaskScheduler.isEmpty()) {
            reNaIter.notifyModulesResumed();
        } else {
            TaskScheduler.enqueueTask(new CacheResetTask(this), 80, false, true);
        }
        // As in onPause, the split try blocks keep a failing tracker or flow call from skipping
        // SdkBridge.refresh.
        try {
            TenjinTracker.onActivityStopped(this);
            FlowController.resumeSession(this);
        } catch (Throwable ported) {
            LogUtil.logDebug(logTag4, StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}) + ported.getMessage());
        }
        try {
            SdkBridge.refresh();
        } catch (Throwable ported) {
            LogUtil.logDebug(logTag4, StringDecoder.decodeLeading((byte)120, new byte[]{}, new byte[]{}) + ported.getMessage());
        }

    }

    @Override
    protected void onStart() {
        LogUtil.logVerbose(logTag4, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)120));
        super.onStart();
        // The modules are notified and started together here, or both are left to StartTask.
        if (TaskScheduler.isEmpty()) {
            reNaIter.notifyModulesStarted();
            ModuleHelper.startModules();
        } else {
            StartTask startTask = new StartTask(this);
            TaskScheduler.enqueueTask(startTask, 60, false, true);
        }
    }

    @Override
    protected void onStop() {
        LogUtil.logVerbose(logTag4, StringDecoder.decodeSeeded(new byte[]{}, (byte)120, new byte[]{}));
        super.onStop();
        stopped = true;
        // The no-argument Handler binds to the calling thread's looper, so the foreground check
        // runs on the main thread 200 ms after the stop.
        Handler handler = new Handler();
        handler.postDelayed(new ForegroundCheckTask(this), 200);
        if (TaskScheduler.isEmpty()) {
            releaseResources();
        } else {
            // While the queue is busy, releasing resources is handed to a ReloadTask instead of
            // running now.
            TaskScheduler.postTask(new ReloadTask(this), 2000, false);
        }
    }

    /**
     * A protected hook called from levelAtoms, so a subclass can replace how the flow controller
     * is set up.
     */
    protected void configureAds() {
        FlowController.initialize(this);
    }
}

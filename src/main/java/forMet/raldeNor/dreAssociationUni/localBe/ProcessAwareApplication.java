/*
 * Application subclass that works out whether it runs in the app's main process and, from
 * onCreate, wires up event tracking, an activity lifecycle logger and attribution tracking.
 * onCreate compares the process name found by getCurrentProcessName with the package name and
 * stores the result in isMainProcess, which every EventTracker call checks first, so those calls
 * happen only where EventTracker.init ran. It then reads a configured value through siteGrow and
 * either marks the app initialized or calls reinitialize. reinitialize clears the flag and calls
 * initializeTracker, which starts the popup presenter and TenjinTracker. bindActivity passes a
 * single activity to both of those components.
 */
package forMet.raldeNor.dreAssociationUni.localBe;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import codec.LEDecoder;

import forMet.eaAccuracyPleasant.reSeeds.DefaultPopupPresenter;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.attribution.TenjinTracker;
import forMet.raldeNor.dreAssociationUni.siteGrow;

public class ProcessAwareApplication extends MultiDexApplication {
    private final String label = LEDecoder.decodeSeeded(new byte[]{}, (byte) -97, new byte[]{});
    final String logTag = ProcessAwareApplication.class.getName();
    public static Activity currentActivity;
    /**
     * Set once in onCreate and passed to the presenter and TenjinTracker calls; while false, no
     * EventTracker call in this class runs.
     */
    boolean isMainProcess = false;
    /**
     * Assigned only in the main process, so in any other process it keeps its default value.
     */
    private static Context appContext;
    /**
     * True only after onCreate finds a matching configured value; reinitialize sets it back to
     * false and nothing here sets it true again.
     */
    private boolean initialized = false;

    /**
     * Finds the name of the process running this code by matching its own pid against the running
     * app process list; the log line inside the loop fires for every entry checked, not just the
     * match.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getApplicationContext()
                .getSystemService(LEDecoder.decodeLeading((byte) -97,
                        new byte[]{},
                        new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            LogUtil.logVerbose(logTag,
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}) + processInfo.processName);
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        // With no matching pid, the empty result cannot equal the package name, so onCreate treats
        // the process as a secondary one.
        return "";
    }

    /**
     * Starts the popup presenter and then TenjinTracker, both given isMainProcess so they can tell
     * which process they run in.
     */
    private void initializeTracker() {

        try {
            DefaultPopupPresenter.getInstance().onNetworkChanged(this,isMainProcess);
        } catch (Throwable e) {
            LogUtil.logError(logTag, LEDecoder.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -97) + e.getMessage());
            if(isMainProcess)
                EventTracker.getInstance().trackRequest(getApplicationContext(), LEDecoder.decodeSeeded(new byte[]{}, (byte) -97, new byte[]{}), LEDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) -97) + e.getMessage());
        }

        // Sits outside the try, so it runs even if the presenter call above failed, and an
        // exception thrown here reaches the caller.
        TenjinTracker.initialize(this,isMainProcess);



    }

    private void resetState(){
    }

    /**
     * Both calls share one try, so if the presenter's initialize throws,
     * TenjinTracker.onActivityCreated is skipped for this activity.
     */
    public void bindActivity(Activity activity)
    {
        try {
            DefaultPopupPresenter.getInstance().initialize(this,activity);
            TenjinTracker.onActivityCreated(activity,this,isMainProcess);

        } catch (Throwable e) {
            // Unlike initializeTracker, this failure path logs at debug level and reports the
            // localized message.
            LogUtil.logDebug(logTag, LEDecoder.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -97) + e.getMessage());
            if(isMainProcess)
                EventTracker.getInstance().trackRequest(getApplicationContext(), LEDecoder.decodeSeeded(new byte[]{},
                        (byte) -97, new byte[]{}),LEDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) -97) + e.getLocalizedMessage());
        }

    }

    /**
     * Reports whether onCreate took the matching branch; it returns false both before onCreate
     * finishes and after any reinitialize.
     */
    public boolean isInitialized()
    {
        return this.initialized;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.logVerbose(logTag,
                LEDecoder.decodeLeading((byte) -97,
                        new byte[]{},
                        new byte[]{}) + this.toString());
        // A process counts as the main one only when its name equals the package name exactly; a
        // process with a suffixed name gets false here.
        isMainProcess = getPackageName().equals(getCurrentProcessName(getApplicationContext()));

        if (isMainProcess) {
            appContext = this;
            // Runs before the configured value is read, so the siteGrow.fieldLibe call further
            // down in the main process follows this init.
            siteGrow.init(this);
        }

        if (isMainProcess) {
            LogUtil.logVerbose(logTag,
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}));
            // Has to come before every trackRequest call below; because each of those calls is
            // checked against the same flag, none runs in a process where init was skipped.
            EventTracker.getInstance().init(getApplicationContext());
            EventTracker.getInstance().trackRequest(getApplicationContext(),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}));
        }


        // Created in every process, not only the main one, and registered further down so each
        // activity's lifecycle events reach it.
        ActivityLifecycleLogger activityLifecycleLogger = new ActivityLifecycleLogger(this);

        if (isMainProcess) {
            EventTracker.getInstance().trackRequest(getApplicationContext(),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}),
                    LEDecoder.decodeSeeded(new byte[]{}, (byte) -97,
                            new byte[]{}));
        }

        registerActivityLifecycleCallbacks(activityLifecycleLogger);

        if (isMainProcess) {
            EventTracker.getInstance()
                    .trackRequest(getApplicationContext(),
                            LEDecoder.decodeLeading((byte) -97,
                                    new byte[]{},
                                    new byte[]{}),
                            LEDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97));
        }

        if (isMainProcess) {

            EventTracker.getInstance().trackRequest(getApplicationContext(),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}),
                    LEDecoder.decodeSeeded(new byte[]{}, (byte) -97,
                            new byte[]{}));
        }


        // Read in every process, although siteGrow.init above ran only in the main one.
        String bundleId = siteGrow.fieldLibe(LEDecoder.decodeSeeded(new byte[]{}, (byte) -97,
                new byte[]{}),this);

        if (isMainProcess) {

            EventTracker.getInstance().trackRequest(getApplicationContext(),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}),
                    LEDecoder.decodeSeeded(new byte[]{}, (byte) -97,
                            new byte[]{}));
        }

        // A mismatching configured value triggers a full re-initialization
        if(!LEDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -97).equals(bundleId)) {
            reinitialize();
        }
        else {
            // Only this branch sets the flag to true; the other branch leaves it false.
            this.initialized = true;
            LogUtil.logVerbose(logTag,
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}));
        }

        if (isMainProcess) {
            // Sent after both branches, so it is recorded whichever path the comparison took.
            EventTracker.getInstance().trackRequest(getApplicationContext(),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}),
                    LEDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97));
        }

    }


    /**
     * Public, so code outside onCreate can also call it; every call clears initialized and runs
     * initializeTracker again.
     */
    public void reinitialize()
    {
        this.initialized = false;

        if (isMainProcess) {

            EventTracker.getInstance().trackRequest(getApplicationContext(),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}));
        }

        resetState();

        if (isMainProcess) {

            EventTracker.getInstance().trackRequest(getApplicationContext(),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}));
        }

        if (isMainProcess) {

            EventTracker.getInstance().trackRequest(getApplicationContext(),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}));
        }

        // Starts the presenter and TenjinTracker; a presenter failure is handled inside, so the
        // tracking calls after it still run unless TenjinTracker throws.
        initializeTracker();

        if (isMainProcess) {

            EventTracker.getInstance().trackRequest(getApplicationContext(),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}),
                    LEDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97));
        }

        if (isMainProcess) {

            EventTracker.getInstance().trackRequest(getApplicationContext(),
                    LEDecoder.decodeLeading((byte) -97,
                            new byte[]{},
                            new byte[]{}),
                    LEDecoder.decodeLeading((byte) -97, new byte[]{},
                            new byte[]{}));
        }


    }
}

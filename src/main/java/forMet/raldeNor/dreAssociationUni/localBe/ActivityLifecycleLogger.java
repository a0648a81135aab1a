/*
 * Receives every activity lifecycle callback for the owning ProcessAwareApplication and, in each
 * one, writes a verbose log line tagged with the owner's logTag. In the main process, each
 * callback also sends EventTracker a tracking event around its own work. Creation and destruction
 * keep ActivityStack in step in every process. Resume stores the activity as
 * ProcessAwareApplication.currentActivity and opens an EventTracker page, which pause closes, and
 * start and stop report through onActivityStart and onActivityStop. All state this class reads
 * comes from the owner: isMainProcess, logTag and the application context.
 */
package forMet.raldeNor.dreAssociationUni.localBe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.app.activity.ActivityStack;
import forMet.raldeNor.dreAssociationUni.siteGrow;

/**
 * When an activity of the application is created/destroyed/paused/resumed/etc., this
 * logger will be invoked.
 */
class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    /**
     * Read on every callback for the main-process flag, the log tag and the context passed to
     * EventTracker, so callbacks depend on its current values rather than copies.
     */
    final ProcessAwareApplication owner;

    ActivityLifecycleLogger(ProcessAwareApplication owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The tracking calls are gated on isMainProcess, so other processes only log and update
        // ActivityStack.
        if (owner.isMainProcess) {
            // Each tracking event pairs the activity's local class name with a label produced by
            // StringDecoder, and several callbacks pass identical decode arguments, so they report
            // the same label.
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithLeadingKey((byte) -103, new byte[]{}, new byte[]{}));
        }

        LogUtil.logVerbose(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -103) + activity);
        // Every process adds the activity here, and onActivityDestroyed removes it; dropping
        // either call leaves the stack out of step with the live activities.
        ActivityStack.getInstance().addActivity(activity);

        // Called with true on each creation in every process, after the stack update and before
        // the closing tracking event.
        siteGrow.compileTreReport(true);
        if (owner.isMainProcess) {
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -103, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (owner.isMainProcess) {
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithLeadingKey((byte) -103, new byte[]{}, new byte[]{}));
        }

        LogUtil.logVerbose(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -103) + activity);

        // Matches the addActivity in onActivityCreated, using the same Activity instance as the
        // key.
        ActivityStack.getInstance().removeActivity(activity);

        // Clears the keep-screen-on flag from the departing activity's window; because clearFlags
        // only unsets bits, it has no effect when the flag was never set.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (owner.isMainProcess) {
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithLeadingKey((byte) -103, new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (owner.isMainProcess) {
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -103));
        }

        LogUtil.logVerbose(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -103) + activity);

        if (owner.isMainProcess) {
            String localClassName = activity.getLocalClassName();
            // Uses the same local class name that onActivityResumed passed to onPageStart, so
            // EventTracker can match the page's end to its start.
            EventTracker.getInstance().onPageEnd(localClassName);
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -103));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (owner.isMainProcess) {
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -103, new byte[]{}));
        }

        LogUtil.logVerbose(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -103, new byte[]{}) + activity);

        if (owner.isMainProcess) {
            // Written only on resume in the main process; no other callback here clears or changes
            // it, so it keeps the last resumed activity until the next resume.
            ProcessAwareApplication.currentActivity = activity;
            // Opens the page that onActivityPaused closes with onPageEnd under the same name.
            EventTracker.getInstance().onPageStart(activity.getLocalClassName());
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -103, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Unlike the other callbacks, this one logs before tracking and changes no state.
        LogUtil.logVerbose(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -103) + activity);
        if (owner.isMainProcess) {
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -103));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (owner.isMainProcess) {
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -103));
        }

        LogUtil.logVerbose(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -103) + activity);
        if (owner.isMainProcess) {
            // Paired with onActivityStop in onActivityStopped for the same local class name.
            EventTracker.getInstance().onActivityStart(activity.getLocalClassName());
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithLeadingKey((byte) -103, new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (owner.isMainProcess) {
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithLeadingKey((byte) -103, new byte[]{}, new byte[]{}));
        }

        LogUtil.logVerbose(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -103) + activity);
        if (owner.isMainProcess) {
            // Closes the start reported in onActivityStarted for this activity's class name.
            EventTracker.getInstance().onActivityStop(activity.getLocalClassName());
            EventTracker.getInstance().trackInContext(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -103, new byte[]{}));
        }
    }
}

/*
 * Abstract base for activity lifecycle and tracking callbacks: most hooks are empty no-ops to
 * override as needed, but three are abstract. All are package-private, so only subclasses in this
 * package can implement it.
 */
package forMet.raldeNor.dreAssociationUni.activitylistener;

import android.app.Activity;

public abstract class ActivityListener {
    void onActivityPaused(Activity activity) {
    }
    void onScreenView(String classOverride) {
    }
    void onEvent(String event, String args) {
    }

    void onScreenName(String screenName) {
    }
    void onActivityStarted(Activity activity) {
    }

    abstract void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity) {
    }
     /**
      * Each concrete subclass must implement this, unlike the empty hooks.
      */
     abstract void onCounterUpdate(String counterName, int delta);
    void onTimingEvent(String s, long i) {
    }
     abstract void onUserPropertySet(String name, String value);
    void onTrack(String event, String args) {
    }
    void onSessionStart(String other) {
    }
}

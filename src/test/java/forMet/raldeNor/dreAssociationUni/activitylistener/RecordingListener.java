/*
 * Records each ActivityListener callback as a short string in the public calls list, so tests in
 * other packages can check which callbacks ListenerRegistry delivered and in what order. The
 * overrides have package access, so this class has to sit in the activitylistener package to
 * override them.
 */
package forMet.raldeNor.dreAssociationUni.activitylistener;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** A listener for tests in other packages: it keeps each callback that ListenerRegistry hands it. */
public class RecordingListener extends ActivityListener {
    /**
     * Entries keep arrival order and hold the callback name followed by its arguments, for example
     * onCounterUpdate("gold", 5) adds "counter gold 5".
     */
    public final List<String> calls = new ArrayList<>();

    @Override
    void onActivityPaused(Activity activity) {
        calls.add("paused");
    }

    @Override
    void onActivityStarted(Activity activity) {
        calls.add("started");
    }

    @Override
    void onActivityResumed(Activity activity) {
        calls.add("resumed");
    }

    @Override
    void onActivityDestroyed(Activity activity) {
        calls.add("destroyed");
    }

    @Override
    void onScreenView(String classOverride) {
        // A null argument appears as the text null through string concatenation.
        calls.add("screenView " + classOverride);
    }

    @Override
    void onScreenName(String screenName) {
        calls.add("screenName " + screenName);
    }

    @Override
    void onEvent(String event, String args) {
        calls.add("event " + event + " " + args);
    }

    @Override
    void onTrack(String event, String args) {
        calls.add("track " + event + " " + args);
    }

    @Override
    void onSessionStart(String other) {
        calls.add("session " + other);
    }

    @Override
    void onTimingEvent(String s, long i) {
        // The long is written in decimal, so onTimingEvent("boss", 1200) gives "timing boss 1200".
        calls.add("timing " + s + " " + i);
    }

    @Override
    void onCounterUpdate(String counterName, int delta) {
        calls.add("counter " + counterName + " " + delta);
    }

    @Override
    void onUserPropertySet(String name, String value) {
        calls.add("property " + name + " " + value);
    }
}

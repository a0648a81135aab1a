/*
 * A DialogCallback that turns each dialog stage into a key-value dispatch through
 * ListenerRegistry. Every callback here uses the key notice, with a short stage word as the value.
 * The public report method sends any key and value the same way.
 */
package forMet.aiArmySinging.juniDom;

import forMet.raldeNor.dreAssociationUni.DialogCallback;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;

public class EventReporter implements DialogCallback {

    public static void report(String key, String value) {
        ListenerRegistry.dispatchKeyValue(key, value);
    }

    @Override
    public void onPrepare() {
        report("notice", "prepare");
    }

    @Override
    public void somethingFougShut() {
        // somethingFougShut reports the value shut.
        report("notice", "shut");
    }

    @Override
    public void onFinish() {
        report("notice", "finish");
    }

    @Override
    public void onDialogDismissed() {
        report("notice", "dismissed");
    }

    @Override
    public void onDialogClosed() {
        report("notice", "closed");
    }
}

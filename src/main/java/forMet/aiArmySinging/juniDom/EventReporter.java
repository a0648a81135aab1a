package forMet.aiArmySinging.juniDom;

import forMet.raldeNor.dreAssociationUni.DialogCallback;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;

public class EventReporter implements DialogCallback {

    public static void report(String key, String value) {
        ListenerRegistry.dispatchKeyValue(key, value);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void somethingFougShut() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onDialogDismissed() {
    }

    @Override
    public void onDialogClosed() {
    }
}

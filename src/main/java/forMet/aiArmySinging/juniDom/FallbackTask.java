/*
 * A deferred key-value dispatch: it holds a key and a value and hands them to
 * ListenerRegistry.dispatchKeyValue on whatever thread runs it.
 */
package forMet.aiArmySinging.juniDom;

import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;

class FallbackTask implements Runnable {
    final String key;
    final String value;

    FallbackTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        ListenerRegistry.dispatchKeyValue(key, value);
    }
}

/*
 * A deferred int dispatch: it holds a key and an int and passes both to
 * ListenerRegistry.dispatchIntValue when it runs.
 */
package forMet.aiArmySinging.juniDom;

import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;

class IndexedTask implements Runnable {
    final String key;
    final int index;

    IndexedTask(String key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public void run() {
        ListenerRegistry.dispatchIntValue(key, index);
    }
}

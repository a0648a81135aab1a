/*
 * Holds one string and, when run, passes it to ListenerRegistry.dispatchSignal.
 */
package forMet.aiArmySinging.juniDom;

import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;

class KeyTask implements Runnable {
    final String userId;

    KeyTask(String userId) {
        this.userId = userId;
    }

    @Override
    public void run() {
        ListenerRegistry.dispatchSignal(userId);
    }
}

/*
 * Holds one string and, when run, passes it to ListenerRegistry.dispatchName.
 */
package forMet.aiArmySinging.juniDom;

import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;

class LoggingTask implements Runnable {
    final String context;

    LoggingTask(String context) {
        this.context = context;
    }

    @Override
    public void run() {
        ListenerRegistry.dispatchName(context);
    }
}

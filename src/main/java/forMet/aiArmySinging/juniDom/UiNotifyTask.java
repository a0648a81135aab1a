/*
 * Sends a destroy event for ActivityHolder's current activity, read when the task runs rather than
 * when it is created.
 */
package forMet.aiArmySinging.juniDom;

import mivoTo.newspaperStra.meansBirthBu.ActivityHolder;

import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;

class UiNotifyTask implements Runnable {

    @Override
    public void run() {
        ListenerRegistry.dispatchActivityDestroy(ActivityHolder.getCurrentActivity());
    }
}

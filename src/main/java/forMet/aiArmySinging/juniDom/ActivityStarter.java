/*
 * An ExitListener that, on exit, has ListenerRegistry send a destroy event for the activity
 * ActivityHolder reports as current at that moment.
 */
package forMet.aiArmySinging.juniDom;

import mivoTo.newspaperStra.meansBirthBu.ActivityHolder;

import forMet.eaAccuracyPleasant.app.activity.ExitListener;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;

class ActivityStarter implements ExitListener {

    @Override
    public void onExit() {
        ListenerRegistry.dispatchActivityDestroy(ActivityHolder.getCurrentActivity());
    }
}

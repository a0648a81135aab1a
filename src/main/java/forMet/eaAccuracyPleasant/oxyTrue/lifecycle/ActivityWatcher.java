package forMet.eaAccuracyPleasant.oxyTrue.lifecycle;

class ActivityWatcher {
    boolean finishEnabled;
}

/*
 * Holds one ActivityWatcher, created when the class loads and shared statically.
 */
package forMet.eaAccuracyPleasant.oxyTrue.lifecycle;

class FlagsHolder {

    static final ActivityWatcher flags = new ActivityWatcher();

    private FlagsHolder() {
    }
}

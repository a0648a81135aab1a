/*
 * Holds the single ActivityStack, created when the JVM first initializes this class on
 * getInstance.
 */
package forMet.eaAccuracyPleasant.app.activity;

class ManagerHolder {
	static final ActivityStack instance = new ActivityStack();

	private ManagerHolder() {}
}

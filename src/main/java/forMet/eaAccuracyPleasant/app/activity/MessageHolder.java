/*
 * Holds the single MessageDialog, created when the JVM first initializes this class on
 * getInstance.
 */
package forMet.eaAccuracyPleasant.app.activity;

class MessageHolder {
	static final MessageDialog instance = new MessageDialog();

	private MessageHolder() {}
}

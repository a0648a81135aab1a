package forMet.eaAccuracyPleasant.util;

/**
 * String resource IDs.
 * 
 */
public final class StringResourceIds {

	// String Resource IDs
	public static int stringIdA = 2131886548;
	public static int stringIdB = 2131886310;

	/**
	 * Hidden constructor.
	 */
	private StringResourceIds() {
	}

}

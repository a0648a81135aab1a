package forMet.eaAccuracyPleasant.util;

/**
 * View IDs.
 * 
 */
public final class ViewIds {

	// View IDs
	public static int viewIdA = 2131362577;
	public static int viewIdB = 2131362576;

	/**
	 * Hidden constructor.
	 */
	private ViewIds() {
	}

}

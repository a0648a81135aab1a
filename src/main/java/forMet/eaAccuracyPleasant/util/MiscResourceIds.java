/*
 * Holds eleven integer IDs as static fields; the private constructor blocks instantiation.
 */
package forMet.eaAccuracyPleasant.util;

/**
 * Miscellaneous resource IDs.
 * 
 */
public final class MiscResourceIds {

    // Misc Resource IDs
	public static int miscIdA = 2131231304;
	/**
	 * Like the others, this field is not final, so it can be reassigned at runtime and is not a
	 * compile-time constant.
	 */
	public static int miscIdB = 2131230899;
	public static int miscIdC = 2131230995;
	public static int miscIdD = 2131231300;
	public static int miscIdE = 2131231017;
	public static int miscIdF = 2131230809;
	public static int miscIdG = 2131231018;
	public static int miscIdH = 2131231295;
	public static int miscIdI = 2131231294;
	public static int miscIdJ = 2131230996;
	public static int miscIdK = 2131231301;
    
    /**
     * Hidden constructor.
     */
    private MiscResourceIds() {
    }
    
}

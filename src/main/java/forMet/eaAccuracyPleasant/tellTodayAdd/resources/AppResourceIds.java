/*
 * Holds twelve integer IDs as static fields and cannot be instantiated.
 */
package forMet.eaAccuracyPleasant.tellTodayAdd.resources;

/**
 * Defines application IDs for various application resources.
 *
 */
public final class AppResourceIds {

	/**
	 * The fields are not final, so any code can reassign them, and they cannot serve as switch
	 * case labels.
	 */
	public static int resourceIdAlpha = 2131100109;
	public static int resourceIdBravo = 2131099730;
	public static int resourceIdCharlie = 2131099762;
	public static int resourceIdDelta = 2131100016;
	public static int resourceIdEcho = 2131099764;
	public static int resourceIdFoxtrot = 2131099729;
	public static int resourceIdGolf = 2131099765;
	public static int resourceIdHotel = 2131100110;
	public static int resourceIdIndia = 2131099863;
	public static int resourceIdJuliet = 2131099766;
	public static int resourceIdKilo = 2131099763;
	public static int resourceIdLima = 2131100055;

    /**
     * Hidden constructor.
     */
    private AppResourceIds() { }

}

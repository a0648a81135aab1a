/*
 * Static drawable resource IDs read by other code; the private constructor stops instantiation.
 */
package forMet.eaAccuracyPleasant.res;

public final class DrawableIds {

    public static int iconAd = 2131230810;
    public static int iconBack = 2131231302;
    public static int iconClose = 2131231300;
    public static int iconLogo = 2131231299;

    private DrawableIds() {
    }
}

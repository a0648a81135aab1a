package forMet.eaAccuracyPleasant.tellTodayAdd.resources;

/**
 * Defines application IDs for various application resources.
 *
 */
public final class DrawableIds {


    /**
     *  Hidden constructor.
     */
    private DrawableIds() {
    }

    // Drawable Resource IDs
	public static int drawableIdAlpha = 2131231293;
	public static int drawableIdBravo = 2131231298;
	public static int drawableIdCharlie = 2131230872;
	public static int drawableIdDelta = 2131231306;

}

package forMet.eaAccuracyPleasant.tellTodayAdd.resources;

/**
 * Defines application IDs for various layout resources.
 *
 */
public final class LayoutIds {


    // Layout Resource IDs

	public static int layoutIdA = 2131820583;

    /**
     *  Hidden constructor.
     */
    private LayoutIds() {
    }
}

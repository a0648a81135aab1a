/*
 * Static layout resource IDs held as fixed integer literals rather than references to the
 * generated R class; the private constructor stops instantiation.
 */
package forMet.eaAccuracyPleasant.res;

public final class LayoutIds {

    /**
     * Fields are public and non-final, so any code can reassign them at runtime.
     */
    public static int layoutBanner = 2131558530;
    public static int layoutDialog = 2131558525;
    public static int layoutFrame = 2131558531;
    public static int layoutItem = 2131558537;
    public static int layoutMain = 2131558522;
    public static int layoutOverlay = 2131558534;
    public static int layoutPanel = 2131558536;
    public static int layoutRow = 2131558535;
    public static int layoutSplash = 2131558538;

    private LayoutIds() {
    }
}

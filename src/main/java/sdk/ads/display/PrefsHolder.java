package sdk.ads.display;

/**
 * Holds only a private static string, initialised empty, and a no-argument constructor.
 */
public class PrefsHolder {
    private static String value = "";

    public PrefsHolder() {
    }
}

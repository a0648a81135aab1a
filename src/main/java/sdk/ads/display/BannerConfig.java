/*
 * Holds one private static String field named text, set when the class loads.
 */
package sdk.ads.display;

public class BannerConfig {

    private static String text = "";
}

/*
 * Declares no members beyond a private constructor, so it cannot be instantiated.
 */
package forMet.eaAccuracyPleasant.util;

public final class NetworkUtils {

    /**
     * Hidden constructor.
     */
    private NetworkUtils() {
    }
}

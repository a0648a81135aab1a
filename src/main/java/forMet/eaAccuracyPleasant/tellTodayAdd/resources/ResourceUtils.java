/*
 * Has only a private constructor and no members, so nothing can use it.
 */
package forMet.eaAccuracyPleasant.tellTodayAdd.resources;

public final class ResourceUtils {

    /**
     *  Hidden constructor.
     */
    private ResourceUtils() {
    }
}

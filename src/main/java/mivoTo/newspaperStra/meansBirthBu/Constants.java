/*
 * Holds no members; the private constructor keeps it from being instantiated.
 */
package mivoTo.newspaperStra.meansBirthBu;

public final class Constants {

    private Constants() {
    }

}

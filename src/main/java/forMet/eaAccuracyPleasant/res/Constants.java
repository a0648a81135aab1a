/*
 * Holder class with no members; its private constructor prevents any instance from being made.
 */
package forMet.eaAccuracyPleasant.res;

public final class Constants {

    private Constants() {
    }
}

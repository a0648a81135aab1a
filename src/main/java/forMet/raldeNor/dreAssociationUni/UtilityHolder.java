/*
 * A class that can't be instantiated, with only a private constructor and no members.
 */
package forMet.raldeNor.dreAssociationUni;

public final class UtilityHolder {
    private UtilityHolder() {}

}

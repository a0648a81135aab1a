/*
 * Package-private class with an empty constructor and no state or behavior.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

class EmptyPlaceholder
{

    EmptyPlaceholder()
    {
    }

}

/*
 * Holds no state or behavior; it has only a public no-argument constructor.
 */
package forMet.raldeNor.dreAssociationUni.model;

public class EmptyMarker {
    public EmptyMarker() {
    }
}

/*
 * Plain mutable record of five public fields with no logic.
 */
package forMet.raldeNor.dreAssociationUni.liActuNa;

public class ItemData {

    public int index;

    public int size;

    public int flags;

    public String label;

    public int code;

}

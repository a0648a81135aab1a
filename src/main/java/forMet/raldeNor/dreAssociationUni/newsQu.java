/*
 * Declares a single static native method with no arguments or result.
 */
package forMet.raldeNor.dreAssociationUni;

public class newsQu {

    public static native void readilyDiscussedStudy();

}

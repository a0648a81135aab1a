/*
 * Defines the integer codes 1 through 7, 10 and 11 as public named constants.
 */
package forMet.raldeNor.dreAssociationUni.paFeelingAhead;

public class MessageCodes {

    public static final int MSG_TYPE_1 = 1;
    public static final int MSG_TYPE_2 = 2;
    public static final int MSG_TYPE_3 = 3;
    public static final int MSG_TYPE_4 = 4;
    public static final int MSG_TYPE_5 = 5;
    public static final int MSG_TYPE_6 = 6;
    public static final int MSG_TYPE_7 = 7;
    public static final int MSG_TYPE_10 = 10;
    public static final int MSG_TYPE_11 = 11;

}

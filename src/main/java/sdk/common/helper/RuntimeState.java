/*
 * Holds one static enabled flag that callers can set.
 */
package sdk.common.helper;

public class RuntimeState {
    private static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}

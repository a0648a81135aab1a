/*
 * A static pass-through that hands a key and a value to SdkBridge.recordEntry.
 */
package forMet.aiArmySinging.juniDom;

public class EventRecorder {

    public static void record(String key, String value) {
        SdkBridge.recordEntry(key, value);
    }
}

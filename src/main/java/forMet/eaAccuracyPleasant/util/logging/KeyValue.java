/*
 * Holds a pair of strings fixed at construction and exposed only through getters; either may be
 * null.
 */
package forMet.eaAccuracyPleasant.util.logging;

/**
 * 键值对类
 */
public class KeyValue {
    private String key;
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

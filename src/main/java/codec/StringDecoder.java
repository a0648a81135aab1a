/*
 * Static decode entry points that take a byte key and two byte arrays, overloaded by where the key
 * sits: first, in the middle, or last. Every method ignores its arguments and returns the same
 * constant, so callers get one fixed result whatever they pass. No method reads or changes any
 * state. The many names within each argument order have identical bodies, so it makes no
 * difference which one a caller picks.
 */
package codec;

/**
 * Stand-in for the hidden-string decoder: the encoded arrays in this build are empty, so every
 * form decodes nothing and returns "". It holds no working decoder.
 */
public class StringDecoder {

    /**
     * Protected so that LEDecoder can extend this class; code outside the package and its
     * subclasses cannot create an instance.
     */
    protected StringDecoder() {
    }

    /**
     * Key-first order: the byte key, then the data, then the mask.
     */
    public static String decode(byte key, byte[] data, byte[] mask) {
        return "";
    }

    public static String decodeLeading(byte key, byte[] data, byte[] mask) {
        return "";
    }

    public static String decodeKeyFirst(byte key, byte[] data, byte[] mask) {
        return "";
    }

    public static String decodeByteFirst(byte key, byte[] data, byte[] mask) {
        return "";
    }

    public static String decodeText(byte key, byte[] data, byte[] mask) {
        return "";
    }

    public static String decodeWithLeadingKey(byte key, byte[] data, byte[] mask) {
        return "";
    }

    /**
     * Key-in-the-middle order: the data, then the key, then the mask.
     */
    public static String decode(byte[] data, byte key, byte[] mask) {
        return "";
    }

    public static String decodeSeeded(byte[] data, byte key, byte[] mask) {
        return "";
    }

    public static String decodeKeyMiddle(byte[] data, byte key, byte[] mask) {
        return "";
    }

    public static String decodeByteMiddle(byte[] data, byte key, byte[] mask) {
        return "";
    }

    public static String decodeMiddle(byte[] data, byte key, byte[] mask) {
        return "";
    }

    public static String decodeString(byte[] data, byte key, byte[] mask) {
        return "";
    }

    public static String decodeWithMiddleKey(byte[] data, byte key, byte[] mask) {
        return "";
    }

    public static String decrypt(byte[] data, byte key, byte[] mask) {
        return "";
    }

    /**
     * Key-last order. The three overloads named decode differ only in the order of their parameter
     * types, so the compiler picks one from where the byte argument sits.
     */
    public static String decode(byte[] data, byte[] mask, byte key) {
        return "";
    }

    public static String decodeTrailing(byte[] data, byte[] mask, byte key) {
        return "";
    }

    public static String decodeKeyLast(byte[] data, byte[] mask, byte key) {
        return "";
    }

    public static String decodeByteLast(byte[] data, byte[] mask, byte key) {
        return "";
    }

    public static String decodeKeyed(byte[] data, byte[] mask, byte key) {
        return "";
    }

    public static String decodeWithTrailingKey(byte[] data, byte[] mask, byte key) {
        return "";
    }

    public static String decrypt(byte[] data, byte[] mask, byte key) {
        return "";
    }
}

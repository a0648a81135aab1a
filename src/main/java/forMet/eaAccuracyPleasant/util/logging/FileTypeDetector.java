/*
 * Identifies a file's kind from its first bytes. detectType reads up to five leading bytes and
 * turns them into a hex string with toHex. It then looks that string up in a static table that
 * maps hex signatures to type names and is filled once when the class loads. isFirstSignature and
 * isSecondSignature run the same hex conversion on a caller's byte array, cut to five bytes, and
 * test it for an exact, case-insensitive match against two fixed strings each. All members are
 * static and log through LogUtil under one shared tag.
 */
package forMet.eaAccuracyPleasant.util.logging;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import codec.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state, so all use goes through the static methods and the shared table.
 */
public class FileTypeDetector {
    /**
     * Tag passed to LogUtil for every debug and verbose message from this class; it is decoded
     * once, during class initialisation.
     */
    private static final String TAG =StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{});

    /**
     * Maps a hex signature (the key) to a type name (the value). A key put a second time replaces
     * the earlier value, so the later put in initSignatures wins. HashMap iteration order is
     * unspecified, which matters when detectType finds more than one matching key.
     */
    private static final Map<String, String> SIGNATURES = new HashMap<>();

    static {
        // Runs after the SIGNATURES initializer because static initializers execute in textual
        // order; placing this block above the field declaration would call put on a null map. The
        // JVM runs class initialisation once under a lock, so every thread sees the filled table.
        initSignatures();
    }

    /**
     * Decodes each key and value at load time and stores them as they are; lookups never change
     * the map afterwards, so it is only read once initialisation ends.
     */
    private static void initSignatures(){
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)));
        SIGNATURES.put(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)(0xFFFFFFBA)), StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}));
    }

    /**
     * Returns the mapped type name, or null when the file cannot be opened or read or no key
     * matches. Example: leading bytes 01 AB 00 7F 10 give "01ab007f10". A key "01ab" matches
     * because the hex starts with it, and a key "01ab007f1020" matches because it starts with the
     * hex.
     */
    public static String detectType(File file) {
        FileInputStream fis = null;
        String fileType = null;
        try {
            fis = new FileInputStream(file);
            // The read's return count is ignored, so positions it does not fill stay zero and show
            // up as "00". A three-byte file yields six real hex digits followed by "0000", and an
            // empty file yields "0000000000".
            byte[] buffer = new byte[5];
            fis.read(buffer, 0, 5);
            // The buffer always has five bytes, so hex is always ten lowercase digits here and
            // never null.
            String hex = toHex(buffer);
            // a signature matches when either hex string is a prefix of the other
            for (String key : SIGNATURES.keySet()) {
                // Comparison is case-insensitive because both sides are lowercased on every
                // iteration. The break keeps the first match in HashMap iteration order, so
                // overlapping keys can resolve to either type.
                if (key.toLowerCase().startsWith(hex.toLowerCase())
                        || hex.toLowerCase().startsWith(key.toLowerCase())) {
                    fileType = SIGNATURES.get(key);
                    break;
                }
            }
            // Writes the hex and the chosen type to standard output between two decoded labels; a
            // missed lookup prints as "null".
            System.out.println(StringDecoder.decodeSeeded(new byte[]{(byte)(0xFFFFFFF6), (byte)(0xFFFFFFB1), (byte)(0x00000077), (byte)(0xFFFFFF87), (byte)(0xFFFFFF90), (byte)(0xFFFFFFCF), (byte)(0xFFFFFFAD), (byte)(0x00000076), (byte)(0xFFFFFF9A), (byte)(0xFFFFFFCB)}, (byte)(0xFFFFFFBA),new byte[]{}) + hex + StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{(byte)(0x00000061), (byte)(0x00000068), (byte)(0x00000021), (byte)(0x0000007A), (byte)(0x000000BE), (byte)(0x000000CB), (byte)(0x00000002), (byte)(0x000000C0), (byte)(0x0000003A), (byte)(0x00000083), (byte)(0x00000079), (byte)(0x0000002C), (byte)(0x000000FD), (byte)(0x000000FE), (byte)(0x000000E9), (byte)(0x000000C9), (byte)(0x00000018), (byte)(0x00000017)},new byte[]{}) + fileType);
            // Closes the stream on the normal path. If this close throws, fileType already holds
            // the match and is still returned after the catch logs it.
            fis.close();
        } catch (FileNotFoundException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (IOException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        } finally {
            // Closes again when an exception skipped the earlier close. Closing an already closed
            // FileInputStream has no effect, so the normal path passes through here harmlessly.
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                LogUtil.logDebug(TAG, e.getMessage());
            }
        }
        return fileType;
    }

    /**
     * Returns null for a null or empty array. Otherwise it emits two lowercase hex digits per
     * byte, in order.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        if (bytes == null || bytes.length <= 0)
            return null;
        // Each byte is widened to int with sign extension, so the mask is needed. For example,
        // byte -1 becomes int -1, and masking gives 255, which prints as "ff" rather than
        // "ffffffff".
        for (int b : bytes) {
            int v = b & 0xFF;
            String hv = Integer.toHexString(v);
            // Integer.toHexString drops the leading zero, so byte 0x07 becomes "7" and gets padded
            // to "07" to keep each byte exactly two characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Only the first five bytes count, so a longer array is copied down to five. A shorter array
     * is kept whole and gives a shorter hex string, and the match is exact equality, not prefix
     * matching as in detectType. A null array throws NullPointerException at the length check. An
     * empty array makes toHex return null, and equalsIgnoreCase(null) is false, so the result is
     * false.
     */
    public static boolean isFirstSignature(byte[] bytes){
        if(bytes.length>5){
            bytes = Arrays.copyOf(bytes,5);
        }
        String hex = toHex(bytes);
        // Logs the computed hex at verbose level; for an empty input the concatenation prints
        // "null".
        LogUtil.logVerbose(TAG,StringDecoder.decodeSeeded(new byte[]{},(byte)(0xFFFFFFBA),new byte[]{}) + hex);
        // True when the hex equals either of the two fixed strings, ignoring case.
        return StringDecoder.decodeSeeded(new byte[]{}, (byte)(0xFFFFFFBA),new byte[]{}).equalsIgnoreCase(hex)
                || StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}).equalsIgnoreCase(hex);

    }

    /**
     * Same trimming, logging and exact case-insensitive comparison as isFirstSignature, but
     * against its own pair of decoded strings, with the same null and empty-array behaviour.
     */
    public static boolean isSecondSignature(byte[] bytes){
        if(bytes.length>5){
            bytes = Arrays.copyOf(bytes,5);
        }
        String hex = toHex(bytes);
        // Logs the computed hex at verbose level under the shared tag before comparing.
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},new byte[]{}, (byte)(0xFFFFFFBA)) +hex);
        return StringDecoder.decodeLeading((byte)(0xFFFFFFBA),new byte[]{},new byte[]{}).equalsIgnoreCase(hex)
                || StringDecoder.decodeTrailing(new byte[]{},new byte[]{}, (byte)(0xFFFFFFBA)).equalsIgnoreCase(hex);
    }
}

/*
 * Scrambles a string reversibly: its UTF-8 bytes are XORed with a repeating key and then wrapped
 * as Base64 text, and decode undoes these two steps in reverse order.
 */
package forMet.eaAccuracyPleasant.prefs;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class XorBase64Codec {
    public static byte[] encode(String data, byte[] key) {
        return Base64.encodeToString(xor(data.getBytes(StandardCharsets.UTF_8), key), Base64.DEFAULT)
                .getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] xor(byte[] data, byte[] key) {
        int len = data.length;
        int klen = key.length;
        // The key repeats, so with a 3-byte key the fourth data byte uses key[0] again; the array
        // is changed in place and then returned.
        for (int i = 0, k = 0; i < len; i++, k++) {
            if (k >= klen) k = 0;
            data[i] ^= key[k];
        }
        return data;
    }

    public static String decode(byte[] encoded, byte[] key) {
        byte[] decoded = Base64.decode(new String(encoded, StandardCharsets.UTF_8), Base64.DEFAULT);
        decoded = xor(decoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}

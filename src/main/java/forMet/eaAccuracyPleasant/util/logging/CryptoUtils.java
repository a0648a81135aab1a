/*
 * Three decrypt helpers build a symmetric key from the bytes of the key string and decrypt in a
 * single doFinal call; they differ only in whether the ciphertext arrives as a String or as bytes.
 */
package forMet.eaAccuracyPleasant.util.logging;

import codec.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 */
public class CryptoUtils {
    public static byte[] decrypt(String content, String key) throws Exception {
        // key.getBytes() uses the platform default charset, and a key whose length does not suit
        // the algorithm makes init throw.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x00));
        Cipher cipher = Cipher.getInstance(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x00));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        // The ciphertext is taken from the string's default-charset bytes, so it has to survive
        // that conversion unchanged.
        byte[] contentBytes = content.getBytes();
        // Padding or length errors surface as exceptions that are passed on to the caller.
        return cipher.doFinal(contentBytes);
    }

    /**
     * Accepts the raw ciphertext bytes, so no charset conversion happens on the content.
     */
    public static byte[] decrypt(byte[] contentBytes, String key) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x00));
        Cipher cipher = Cipher.getInstance(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x00));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

        return cipher.doFinal(contentBytes);
    }
    public static byte[] decryptString(String content, String key) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x00));
        Cipher cipher = Cipher.getInstance(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x00));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        return cipher.doFinal(content.getBytes());
    }
}

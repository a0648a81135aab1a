/*
 * Encrypts text to Base64 and decrypts it back. The cipher transformation, key algorithm and
 * charset come from StringDecoder, and the IV bytes come from the static iv field. The key
 * string's bytes are used directly as key material, so their length must suit the algorithm.
 * encrypt propagates every failure as an exception, while decrypt returns null on any failure.
 */
package forMet.eaAccuracyPleasant.util.logging;

import android.util.Base64;

import codec.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密
 */
public class SymmetricCipher {
	private static String iv = StringDecoder.decode(new byte[]{},new byte[]{},(byte)1);

	/**
	 * 加密
	 */
	public static String encrypt(String key,String content) throws Exception {
		Cipher cipher = Cipher.getInstance(
				StringDecoder.decode(new byte[]{},new byte[]{},(byte)1));
		byte[] raw = key.getBytes();
		SecretKeySpec skeySpec = new SecretKeySpec(raw,
				StringDecoder.decode((byte)1,new byte[]{},new byte[]{}));
		// decrypt builds its IV from the same static field, and both sides must use the same IV
		// for decryption to succeed.
		IvParameterSpec iv = new IvParameterSpec(SymmetricCipher.iv.getBytes());
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		byte[] encrypted = cipher.doFinal(content.getBytes(StringDecoder.decode((byte)1,new byte[]{},new byte[]{})));
        // Base64.DEFAULT inserts a line break every 76 characters and adds a trailing newline.
        // decode with DEFAULT in decrypt accepts these.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
	}

	// 解密
	public static String decrypt(String key,String content) {
		try {
			byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{},new byte[]{},(byte)1));
			SecretKeySpec skeySpec = new SecretKeySpec(raw,
					StringDecoder.decode((byte)1,new byte[]{},new byte[]{}));
			Cipher cipher = Cipher.getInstance(
					StringDecoder.decode(new byte[]{},new byte[]{},(byte)1));
			IvParameterSpec iv = new IvParameterSpec(SymmetricCipher.iv.getBytes());
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			byte[] encrypted;

            // Malformed Base64 throws IllegalArgumentException, and a wrong key or bad padding
            // throws a crypto exception. The outer catch turns each of these into null.
            encrypted = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));// 先用base64解码
            try {
                return new String(encrypted, StringDecoder.decode((byte)1,new byte[]{},new byte[]{}));
            } catch (Exception e) {
                return null;
            }
			
		} catch (Exception ex) {

			return null;
		}
	}

}

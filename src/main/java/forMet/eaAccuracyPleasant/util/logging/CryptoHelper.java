/*
 * Wraps javax.crypto and MessageDigest so callers pass text instead of bytes. encryptToHex and
 * digestHex hex-encode their output through StringUtils.bytesToHex, and decryptFromHex undoes
 * encryptToHex by parsing the hex with StringUtils.hexToBytes before decrypting. A key from
 * createDesKey can feed both cipher methods, and the same transform string must be used on both
 * sides.
 */
package forMet.eaAccuracyPleasant.util.logging;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import codec.StringDecoder;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class CryptoHelper {

	@SuppressLint("TrulyRandom")
	public static String encryptToHex(String input, Key key, String transform) throws Exception {
		Cipher cipher = Cipher.getInstance(transform);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// input.getBytes() here and new String in decryptFromHex both use the platform default
		// charset, so text round-trips only when both ends share that charset.
		return StringUtils.bytesToHex(cipher.doFinal(input.getBytes()));
	}

	public static Key createDesKey(byte[] start) throws Exception {
		// DESKeySpec reads the first 8 bytes of start and throws InvalidKeyException when fewer
		// are given.
		DESKeySpec dks = new DESKeySpec(start);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(
				StringDecoder.decode((byte)63,new byte[]{},new byte[]{}));
		return keyFactory.generateSecret(dks);
	}

	public static String digestHex(String input) {
		try {
			// Null or empty input skips hashing and returns "".
			if (!TextUtils.isEmpty(input)) {
				MessageDigest messageDigest = MessageDigest.getInstance(
						StringDecoder.decode((byte)63,new byte[]{},new byte[]{}));
				byte[] digest = messageDigest.digest(input.getBytes());
				return StringUtils.bytesToHex(digest);
			}
			return "";
		} catch (NoSuchAlgorithmException ex) {
			throw new RuntimeException(StringDecoder.decode((byte)63,new byte[]{},new byte[]{}), ex);
		}
	}

	public static String decryptFromHex(String input, Key key, String transform)
			throws Exception {
		Cipher cipher = Cipher.getInstance(transform);
		cipher.init(Cipher.DECRYPT_MODE, key);
		// hexToBytes expects an even-length string of hex digits, which is the form encryptToHex
		// produces.
		byte[] src = StringUtils.hexToBytes(input);
		return new String(cipher.doFinal(src));
	}

}

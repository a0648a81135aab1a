/*
 * String helpers. They cover parsing with a zero or false fallback, blankness checks, file-size
 * formatting, and regex tests against two precompiled patterns. bytesToHex and hexToBytes are the
 * hex encoding and decoding that CryptoHelper relies on, and toAlphaKey is built on
 * CryptoHelper.digestHex.
 */
package forMet.eaAccuracyPleasant.util.logging;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import android.text.TextUtils;

import codec.StringDecoder;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
	private static final String EMPTY = "";
	/**
	 * Both patterns compile once at class load, so an invalid pattern fails class initialisation
	 * with ExceptionInInitializerError.
	 */
	private static final Pattern primaryPattern = Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{},(byte)-94));
	private static final Pattern secondaryPattern = Pattern.compile(
			StringDecoder.decode(new byte[]{},(byte)-94,new byte[]{}));
	
	public static boolean listContains(List<String> list,String value) {
		if (list == null) {
			LogUtil.logVerbose(EMPTY, StringDecoder.decode(new byte[]{},new byte[]{},(byte)-94));
			return false;
		}

		for (int i = 0; i < list.size(); i++) {
			// A null element throws NullPointerException. A null value matches no element.
			if (list.get(i).equals(value)) {
				return true;
			}
		}
		return false;
	}

	public static String formatFileSize(long fileSize) {
		// Thresholds are 1024, 1024² and 1024³. For example, 1536 takes the second branch and
		// formats 1.5. Locale.US keeps the decimal point regardless of the device locale.
		if (fileSize < 1024L) {
			return fileSize + StringDecoder.decode((byte)-94,new byte[]{},new byte[]{});
		} else if (fileSize < 1048576L) {
			return String.format(Locale.US, StringDecoder.decode(new byte[]{},new byte[]{},(byte)-94), (double) fileSize / 1024D);
		} else if (fileSize < 1073741824L) {
			return String.format(Locale.US, StringDecoder.decode((byte)-94,new byte[]{},new byte[]{}), (double) fileSize / (1024D * 1024D));
		} else {
			return String.format(Locale.US, StringDecoder.decode((byte)-94,new byte[]{},new byte[]{}), (double) fileSize / (1024D * 1024D * 1024D));
		}
	}

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	public static int toIntOrZero(String intStr) {
		try {
			// Null, non-numeric and out-of-range input all map to 0, so a failure cannot be told
			// apart from "0". The long and double variants below behave the same way.
			return Integer.parseInt(intStr);
		} catch (Exception ex) {
			return 0;
		}
	}

	public static boolean canParseInt(String intStr) {
		try {
			Integer.parseInt(intStr);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public static long toLongOrZero(String value) {
		try {
			return Long.parseLong(value);
		} catch (Exception ex) {
			return 0;
		}
	}

	public static double toDoubleOrZero(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception ex) {
			return 0;
		}
	}

	public static boolean isBlank(CharSequence input)
	{
		if (true == TextUtils.isEmpty(input))
		{
			return true;
		}
		else
		{
			// Only space, tab, CR and LF count as blank. Any other character, such as a
			// non-breaking space, makes the input non-blank.
			for (int i = 0; i < input.length(); ++i)
			{
				char character = input.charAt(i);
				if (character != ' ' 
						&& character != '\t'
						&& character != '\r'
						&& character != '\n')
				{
					return false;
				}
			}
			return true;
		}
	}

	public static final String bytesToHex(byte[] bytes) {
		StringBuilder builder = new StringBuilder(bytes.length * 2);
		int d;
		for (byte b : bytes) {
			// Masking with 0xFF maps negative bytes into 0..255, so -1 becomes 255 and then "ff".
			// Values below 0x10 get the decoded prefix before their single digit, and the result
			// is uppercased in the default locale.
			d = (int) b & 0xFF;
			if (d < 0x10) {
				builder.append(StringDecoder.decode(
						new byte[]{},(byte)-94,new byte[]{}));
			}
			builder.append(Integer.toHexString(d));
		}
		return builder.toString().toUpperCase(Locale.getDefault());
	}

	public static boolean matchesSecondaryPattern(CharSequence input) {
		if (true == isBlank(input)) {
			return false;
		} else {
			return secondaryPattern.matcher(input).matches();
		}
	}

	public static String toAlphaKey(String uid) {
		// A null uid throws NullPointerException. Each hex-digest character c becomes (c % 58) +
		// 'A': for example '0' (48) maps to 'q' and 'A' (65) maps to 'H'. max_len sums these
		// character codes.
		byte[] bytes = CryptoHelper.digestHex(uid.trim()).getBytes();
		StringBuffer buffer = new StringBuffer();
		int max_len = 0;
		char temp;
		for (int i = 0; i < bytes.length; i++) {
			temp = (char) ((bytes[i] & 0xff) % (26 + 32) + 'A');
			max_len += temp;
			if (temp > 'Z' && temp < 'a')
				temp = (char) (temp % 26 + 'a');
			buffer.append(temp);
		}
		String result = buffer.toString();
		if (result.length() > 15)
			result = result.substring(0, max_len % 12 + 4);
		return result;
	}

	public static byte[] hexToBytes(String hex) {
		int len = hex.length();
		byte[] result = new byte[len / 2];
		// An odd-length string throws StringIndexOutOfBoundsException on its last charAt(i+1). A
		// non-hex character makes Character.digit return -1, which shifts into the byte.
		for (int i = 0; i < len; i += 2) {
			result[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
					+ Character.digit(hex.charAt(i+1), 16));
		}
		return result;
	}

	public static boolean toBoolean(String boolStr) {
		try {
			// parseBoolean does not throw. It returns true only for "true" in any case, and false
			// for null.
			return Boolean.parseBoolean(boolStr);
		} catch (Exception ex) {
		}
		return false;
	}

	public static boolean matchesPrimaryPattern(CharSequence input) {
		if (true == isBlank(input)) {
			return false;
		} else {
			return primaryPattern.matcher(input).matches();
		}
	}
}

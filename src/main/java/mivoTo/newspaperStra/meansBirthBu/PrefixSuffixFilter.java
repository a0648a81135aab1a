/*
 * Accepts a file name only when it starts with one decoded string and ends with another. The
 * directory argument is ignored.
 */
package mivoTo.newspaperStra.meansBirthBu;

import codec.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;

class PrefixSuffixFilter implements FilenameFilter{
	public boolean accept(File dir, String filename) {
		return filename.startsWith(StringDecoder.decodeSeeded(new byte[]{}, (byte)0xb9, new byte[]{})) && filename.endsWith(StringDecoder.decodeSeeded(new byte[]{}, (byte)0xb9, new byte[]{}));
	}
}

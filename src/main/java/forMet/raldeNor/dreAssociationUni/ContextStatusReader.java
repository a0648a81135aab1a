/*
 * Static helpers that take a Context and return an empty string: readStatus first writes a verbose
 * log under the class tag, and readFallback returns at once.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.Context;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class ContextStatusReader {
    /**
     * The tag is built once when the class loads and is reused by each readStatus call.
     */
    private static final String logTag = StringDecoder.decodeSeeded(new byte[]{}, (byte) -121, new byte[]{});

    public static String readStatus(Context context) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) -121, new byte[]{}));
        return "";
    }

    public static String readFallback(Context context) {
        return "";
    }

}

package forMet.raldeNor.dreAssociationUni;

import android.content.Context;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Stub whose report only logs and returns an empty string.
 */
public class Reporter {

    private static final String LOG_TAG = StringDecoder.decodeTrailing(new byte[0],new byte[0],(byte)-49);

    public static String report(Context context) {
        LogUtil.logVerbose(LOG_TAG,
                StringDecoder.decodeSeeded(new byte[0],(byte)-49,new byte[0]));
        return "";
      }
}

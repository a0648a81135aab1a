package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.widget.ImageView;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Described methods which are stubbed out.
 */
public class ImageStubs {

    private static final String LOG_TAG = StringDecoder.decodeLeading((byte)-102,new byte[0],new byte[0]);

    /**
     * @return 0.
     */
    public static int zeroForActivity(Activity activityThisAtomic) {
        return 0;
    }

    /**
     * @return 0.
     */
    public static int zeroValue() {
        return 0;
    }

    /**
     * Stub that only logs; no image is loaded into the provided `ImageView`.
     */
    public static void showImage(String uri, ImageView view) {
        LogUtil.logVerbose(LOG_TAG,
                StringDecoder.decodeSeeded(new byte[0],(byte)-102,new byte[0]));
    }
}

/*
 * Opens a URL through an implicit intent started from drAverIntention's current activity. Before
 * that, it prefixes the URL with a decoded string when the URL starts with neither of two decoded
 * prefixes.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class UrlOpener {

    private static String tag = StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 250);

    /**
     * 打开URL地址
     */
    public static void openUrl(String url) {
        LogUtil.logVerbose(StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 250), StringDecoder.decodeSeeded(new byte[]{}, (byte) 250, new byte[]{}) + url);
        // Null or empty input returns before any intent is built.
        if (true == TextUtils.isEmpty(url)) {
            return;
        }

        // A url that begins with neither prefix has the first prefix prepended, and one that
        // begins with either is passed on unchanged.
        if (!url.startsWith(StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 250)) &&
                !url.startsWith(StringDecoder.decodeLeading((byte) 250, new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 250) + url;
        }

        Context context = drAverIntention.getCurrentActivity();
        try {
            LogUtil.logWarn(UrlOpener.class.getName(), StringDecoder.decodeSeeded(new byte[]{}, (byte) 250, new byte[]{}) + url);
            Intent intent = new Intent(StringDecoder.decodeLeading((byte) 250, new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logDebug(tag, e.getMessage());
            LogUtil.logDebug(StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 250), e.getMessage());
        }
    }
}

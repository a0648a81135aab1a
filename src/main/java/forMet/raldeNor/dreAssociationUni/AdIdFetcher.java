/*
 * Fetches the device's advertising id through Google Play services and stores it in slot 0 of a
 * caller-supplied array, so the caller can read it once this runnable has finished.
 */
package forMet.raldeNor.dreAssociationUni;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Runnable which obtains the advertising id string.
 */
class AdIdFetcher implements Runnable {
    final Context context;
    final String[] idHolder;

    AdIdFetcher(Context context, String[] idHolder) {
        this.context = context;
        this.idHolder = idHolder;
    }

    @Override
    public void run() {
        AdvertisingIdClient.Info adInfo;
        try {

            // This call blocks while it asks Play services for the id, so the library rejects it
            // on the main thread.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // A null or empty id is stored as "", so a successful lookup never leaves null in the
            // slot.
            idHolder[0] = TextUtils.isEmpty(adInfo.getId()) ? "" : adInfo.getId();
            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[0],(byte)-119,new byte[0]),
                    StringDecoder.decodeSeeded(new byte[0],(byte)-119,new byte[0]) + idHolder);
            
        } catch (Exception e) {
            // Any failure is logged and swallowed, and idHolder[0] keeps whatever value it held
            // before.
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[0],(byte)-119,new byte[0]), e.getMessage());
            
        }
    }
}

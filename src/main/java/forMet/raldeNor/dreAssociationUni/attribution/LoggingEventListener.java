/*
 * Takes event names from OnDataListener callbacks and always writes a verbose log line with the
 * name appended. It then sends the event to the Tenjin SDK when getSdk() returns an instance.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import com.tenjin.android.TenjinSDK;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.siteGrow;

class LoggingEventListener implements forMet.raldeNor.dreAssociationUni.OnDataListener {

    @Override
    public void onData(String eventName) {
        // Unlike LoggedEventConsumer, this logs before the SDK check, so names are logged even
        // when no SDK exists.
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 37,
                new byte[]{},
                new byte[]{}),
                StringDecoder.decodeLeading((byte) 37,
                new byte[]{}, new byte[]{}) + eventName);

        final TenjinSDK sdk = TenjinTracker.getSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }
}

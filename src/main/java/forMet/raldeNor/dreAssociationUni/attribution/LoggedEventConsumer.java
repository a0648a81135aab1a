/*
 * Writes a verbose log line for a named event and then sends that event to the Tenjin SDK by name.
 * When getSdk() returns null, neither the log nor the send happens.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import com.tenjin.android.TenjinSDK;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.function.Consumer;

/**
 * 记录和跟踪事件。
 */
class LoggedEventConsumer implements Consumer<String> {

    @Override
    public void accept(String eventName) {
        final TenjinSDK sdk = TenjinTracker.getSdk();
        if (sdk != null) {
            // The message is a decoded prefix with the raw event name appended, and it is logged
            // before the event is sent.
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 37,
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decodeLeading((byte) 37,
                    new byte[]{},
                    new byte[]{}) + eventName);
            sdk.eventWithName(eventName);
        }
    }
}

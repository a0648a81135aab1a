/*
 * Routes an ad impression to a network-specific Tenjin SDK impression call. The choice comes from
 * comparing the event's network string with decoded constants. On the first match, adData goes to
 * the AppLovin method; on the second, it goes to the TopOn method, and either branch then writes a
 * verbose log line. A network that matches neither constant is dropped without logging.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import com.tenjin.android.TenjinSDK;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.function.Consumer;

/**
 * 根据数据渠道分发事件
 */
class ImpressionDispatcher implements Consumer<ImpressionEvent> {

    @Override
    public void accept(ImpressionEvent event) {
        final TenjinSDK sdk = TenjinTracker.getSdk();

        // The constant is decoded again on every call and compared with equals, so the match is
        // exact and case-sensitive.
        if (event.network.equals(StringDecoder.decodeLeading((byte) 37,
                new byte[]{},
                new byte[]{}))) {
            // adData is an Object and is handed to the SDK as it is, so its shape must suit this
            // network's method.
            sdk.eventAdImpressionAppLovin(event.adData);
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 37,
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 37));
        } else if (event.network.equals(StringDecoder.decodeLeading((byte) 37,
                new byte[]{},
                new byte[]{}))) {
            sdk.eventAdImpressionTopOn(event.adData);
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 37,
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decodeLeading((byte) 37,
                    new byte[]{},
                    new byte[]{}));
        }
    }
}

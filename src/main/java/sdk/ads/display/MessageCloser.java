/*
 * Message listener that, for any message received, writes a verbose log entry and then has
 * AdManager log its remote messages.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import sdk.common.core.config.MessageListener;

class MessageCloser implements MessageListener {

    @Override
    public void onMessage(String message) {
        LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[]{}, (byte) 115, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 115, new byte[]{}));
        AdManager.logRemoteMessages();
    }
}

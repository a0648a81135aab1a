/*
 * Runs on the UI thread, posted by SdkBridge.reportMessage, to handle one reported message. It
 * logs the message, passes it to ListenerRegistry.dispatchUrl, then records it with
 * EventTracker.trackEventPair.
 */
package forMet.aiArmySinging.juniDom;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.activitylistener.ListenerRegistry;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;

class ReportTask implements Runnable {
    final String message;

    ReportTask(String msg){
        this.message = msg;
    }

    @Override
    public void run() {
        // The message is appended to a fixed decoded prefix.
        LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{},(byte)-4,new byte[]{}),StringDecoder.decodeLeading((byte)-4,new byte[]{},new byte[]{}) + message);
        ListenerRegistry.dispatchUrl(message);
        // Only the tracking call is guarded; an exception from dispatchUrl is not caught here and
        // leaves run.
        try{
            EventTracker.trackEventPair(message, StringDecoder.decodeLeading((byte)-4,new byte[]{},new byte[]{}));
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{},(byte)-4,new byte[]{}),e.getMessage());
        }

    }
}

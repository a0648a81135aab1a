/*
 * Runnable that captures a value when built. When run, it makes the value LogRelay's cached id and
 * logs it; an empty value makes getCachedId fall back again.
 */
package forMet.raldeNor.dreAssociationUni.share;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class PendingValueSaver implements Runnable{
    final String pendingValue;
    PendingValueSaver(String val){
        this.pendingValue = val;
    }

    public void run(){
        LogRelay.setCachedId(pendingValue);
        LogUtil.logWarn(StringDecoder.decodeLeading((byte) 0xdc, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 0xdc, new byte[]{}, new byte[]{}) + pendingValue);
    }
}

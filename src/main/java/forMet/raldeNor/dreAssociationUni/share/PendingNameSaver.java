/*
 * Runnable that captures a package name when built. When run, it stores the name in LogRelay and
 * logs a warning with it, so the update happens on whichever thread runs it.
 */
package forMet.raldeNor.dreAssociationUni.share;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class PendingNameSaver implements Runnable{
    final String pendingName;
    PendingNameSaver(String name){
        this.pendingName = name;
    }

    @Override
    public void run() {
        LogRelay.setPackageName(this.pendingName);
        LogUtil.logWarn(StringDecoder.decodeLeading((byte) 0xdc, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 0xdc, new byte[]{}) + this.pendingName);
    }
}

package app.pay.purchase;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.regRoomPr;
import forMet.eaAccuracyPleasant.util.log.LogHelper;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.io.File;

class FileCheckTask implements Runnable {
    final MainActivity target;

    FileCheckTask(MainActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        try {
            File file = new File(LogHelper.buildLogDir(target));
            if (!file.exists()) {
                LogHelper.logVerbose(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -105));
                regRoomPr.saveFlag(target, true);
                LogHelper.logVerbose(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -105, new byte[]{}));
                return;
            }
            LogHelper.logVerbose(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -105, new byte[]{}));
            boolean isVocalRoute = siteGrow.isNewInstall();
            if (isVocalRoute) {
                regRoomPr.saveFlag(target, true);
                LogHelper.logVerbose(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -105, new byte[]{}));
            } else {
                regRoomPr.saveFlag(target, false);
                LogHelper.logVerbose(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -105, new byte[]{}));
            }
        } catch (Throwable t) {
            LogHelper.logDebug(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}) + t.getMessage());
            regRoomPr.paFeelingAhead(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -105), StringDecoder.decodeSeeded(new byte[]{}, (byte) -105, new byte[]{}) + t.getMessage());
        }
    }
}

/*
 * Decides a boolean flag saved through SdkBridge.saveFlag from the state of the log directory. If
 * the directory built by LogUtil.buildLogDir is absent, the flag is saved as true straight away.
 * Otherwise siteGrow.isNewInstall() picks true or false. Any Throwable is logged and passed to
 * SdkBridge.recordEntry with its message, so the task never throws to the thread that runs it.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.io.File;

class FileCheckTask implements Runnable {
    /**
     * The activity is used both as the source of the log directory path and as the target of the
     * saved flag.
     */
    final MainActivity target;

    FileCheckTask(MainActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        try {
            File file = new File(LogUtil.buildLogDir(target));
            if (!file.exists()) {
                LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -105));
                SdkBridge.saveFlag(target, true);
                LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -105, new byte[]{}));
                // Returning here skips the siteGrow check, so a missing directory alone is enough
                // for a true flag.
                return;
            }
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -105, new byte[]{}));
            // Reached only when the directory exists, so the flag is false only for an existing
            // directory and a false isNewInstall().
            if (siteGrow.isNewInstall()) {
                SdkBridge.saveFlag(target, true);
                LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -105, new byte[]{}));
            } else {
                SdkBridge.saveFlag(target, false);
                LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -105, new byte[]{}));
            }
        } catch (Throwable t) {
            // Catching Throwable also covers errors raised by the path lookup or the flag save.
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -105, new byte[]{}, new byte[]{}) + t.getMessage());
            SdkBridge.recordEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -105), StringDecoder.decodeSeeded(new byte[]{}, (byte) -105, new byte[]{}) + t.getMessage());
        }
    }
}

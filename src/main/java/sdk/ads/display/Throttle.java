/*
 * Holds shared display flags and answers whether the minimum gap since the last markTime call has
 * passed.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

public class Throttle {
    private static String logTag = StringDecoder.decodeSeeded(new byte[]{}, (byte) -43, new byte[]{});
    protected static long lastTime = 0;
    public static boolean blocked = false;
    public static boolean pending = false;

    public static boolean isIntervalElapsed() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) -43, new byte[]{}));
        // With the remote flag off, throttling is disabled and the check passes every time.
        if (!RemoteConfig.getFlagDefaultFalse18()) {
            return true;
        }
        // The configured seconds become milliseconds, so 2.5 gives 2500.
        long intervalMs = (long) (RemoteConfig.getFloatDefault30_1() * 1000.0f);
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -43, new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - lastTime));
        // Strictly greater, so exactly at the interval the check fails; with lastTime still 0 the
        // elapsed value is the current epoch time.
        return System.currentTimeMillis() - lastTime > intervalMs;
    }

    public static void markTime() {
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -43, new byte[]{}, new byte[]{}));
        lastTime = System.currentTimeMillis();
    }

    protected static long remainingDelay() {
        // Milliseconds left until the interval elapses, negative once past; interval 2000 marked
        // 500 ms ago gives 1500.
        return ((long) (RemoteConfig.getFloatDefault30_1() * 1000.0f)) + lastTime - System.currentTimeMillis();
    }
}

/*
 * Runnable that logs, empties the shared suPaletteLine.moduleOrder map when it exists, then asks
 * reNaIter to restart.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.Map;

class ClearMapTask implements Runnable {
    @Override
    public void run() {
        LogUtil.logVerbose(reNaIter.getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17));
        Map<String, Integer> map = suPaletteLine.moduleOrder;
        // The map field may be unset, in which case clearing is skipped; the restart below is
        // requested either way.
        if (map != null) {
            map.clear();
        }
        reNaIter.requestRestart();
    }
}

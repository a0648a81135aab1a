package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.Map;

class ClearMapTask implements Runnable {
    @Override
    public void run() {
        LogUtil.logVerbose(AdScheduler.getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17));
        Map<String, Integer> map = AdManager.moduleOrder;
        if (map != null) {
            map.clear();
        }
        AdScheduler.requestRestart();
    }
}

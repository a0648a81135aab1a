package sdk.ads.display;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import sdk.common.helper.RuntimeState;
import forMet.raldeNor.dreAssociationUni.polling.ProcessMemoryLogger;

import app.ads.banner.AdLoader;

/**
 * Runnable that enables the runtime state flag, reads process memory info for the stored activity,
 * refreshes the stored current activity, then makes three display calls on each active ad loader,
 * or on every loader when the mode resolves to ALL.
 */
class DataRefreshTask implements Runnable {

    DataRefreshTask() {
    }

    @Override
    public void run() {
        RuntimeState.setEnabled(true);
        // Any exception from reading or parsing the memory info, such as a short array or a
        // non-numeric value, is only logged so the refresh still runs.
        try {
            String[] memoryInfo = ProcessMemoryLogger.readMemoryInfo(suPaletteLine.currentActivity);
            if ((memoryInfo[1]).indexOf(StringDecoder.decodeLeading((byte) 99, new byte[]{}, new byte[]{})) != -1) {
                // parsed only as a check; a malformed value ends up in the log below
                Float.valueOf(memoryInfo[1].replace(StringDecoder.decodeLeading((byte) 99, new byte[]{}, new byte[]{}), "")).floatValue();
            }
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) 99, new byte[]{}), e.getMessage());
        }
        // Refreshed only after the memory read, so that read uses the previously stored activity.
        suPaletteLine.currentActivity = drAverIntention.getCurrentActivity();

        for(AdLoader module: suPaletteLine.modules.values()){
            if(module.isActive2() || suPaletteLine.resolveMode() == AdMode.ALL){
                module.showAd4(suPaletteLine.currentActivity);
                module.loadAd2(suPaletteLine.currentActivity);
                module.showAd3(suPaletteLine.currentActivity);
            }
        }
    }
}

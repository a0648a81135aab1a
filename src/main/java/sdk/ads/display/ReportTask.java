package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

/**
 * Runnable that, once the lifecycle has been notified or the init state is ready, sets
 * SessionGuard's pending flag and asks each loader to schedule a refresh. Otherwise it logs and
 * releases the session guard.
 */
class ReportTask implements Runnable {

    ReportTask() {
    }

    @Override
    public void run() {
        if (!suPaletteLine.lifecycleNotified && !AdInitState.isReady()) {
            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{}, (byte) 99, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 99));
            SessionGuard.release();
            return;
        }

        SessionGuard.enterPending = true;
        // An exception from any loader stops the loop for the remaining loaders and is only
        // logged.
        try {
            for(AdLoader module: suPaletteLine.modules.values()){
                LogUtil.logVerbose(SessionGuard.getLogTag(), module.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 99));
                module.scheduleRefresh();
            }
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 99, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}

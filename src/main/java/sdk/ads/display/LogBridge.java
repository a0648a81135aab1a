package sdk.ads.display;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.LifecycleListener;

// Records in the registry that the game activity reported its lifecycle.
class LogBridge implements LifecycleListener {
    @Override
    public void onLifecycleChanged(boolean active) {
        LogUtil.logVerbose(reNaIter.getTag(), "activity active " + active);
        suPaletteLine.lifecycleNotified = true;
    }
}

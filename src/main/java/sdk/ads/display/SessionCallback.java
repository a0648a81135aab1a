package sdk.ads.display;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.LoadCallback;

// The first full-screen load that succeeds ends the first-load state the init task set.
class SessionCallback implements LoadCallback {
    final InitTask owner;

    SessionCallback(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed() {
        LogUtil.logVerbose(reNaIter.getTag(), "load failed, first load " + AdInitState.isFirstLoad);
    }

    @Override
    public void onSuccess() {
        AdInitState.isFirstLoad = false;
    }
}

package sdk.ads.display;

import app.ads.banner.AdLoader;

class PauseAllTask implements Runnable {
    @Override
    public void run() {
        for (AdLoader loader : AdManager.modules.values()) {
            loader.requestAd4();
        }
    }
}

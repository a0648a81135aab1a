/*
 * Runnable that calls requestAd4 on every AdLoader registered in suPaletteLine.modules.
 */
package sdk.ads.display;

import app.ads.banner.AdLoader;

class PauseAllTask implements Runnable {
    @Override
    public void run() {
        for (AdLoader loader : suPaletteLine.modules.values()) {
            loader.requestAd4();
        }
    }
}

/*
 * Runnable whose run calls BannerController.refresh and nothing else.
 */
package sdk.ads.display;

class BannerRefreshTask implements Runnable {

    @Override
    public void run() {
        BannerController.refresh();
    }
}

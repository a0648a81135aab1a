/*
 * Resets BannerController's delayed and scheduled flags, then calls refresh.
 */
package sdk.ads.display;

class ClearStateTask implements Runnable {
    ClearStateTask() {
    }

    @Override
    public void run() {
        BannerController.delayed = false;
        BannerController.scheduled = false;
        // Both flags are cleared first, so refresh runs with them false.
        BannerController.refresh();
    }
}

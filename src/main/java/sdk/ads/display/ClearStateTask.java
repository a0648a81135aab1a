package sdk.ads.display;

class ClearStateTask implements Runnable {
    ClearStateTask() {
    }

    @Override
    public void run() {
        OverlayController.delayed = false;
        OverlayController.scheduled = false;
        OverlayController.refresh();
    }
}

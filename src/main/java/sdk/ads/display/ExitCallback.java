package sdk.ads.display;

import app.ads.banner.DismissCallback;

// When a full-screen ad closes, the init task runs again so the modules load their next ads.
class ExitCallback implements DismissCallback {
    final InitTask owner;

    ExitCallback(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        suPaletteLine.post(owner);
    }
}

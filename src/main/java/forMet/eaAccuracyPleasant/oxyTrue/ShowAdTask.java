package forMet.eaAccuracyPleasant.oxyTrue;

import android.widget.Toast;

import codec.StringDecoder;

// A full-screen show: past the gates unless asked for by hand, then the best stage; a toast when none showed.
class ShowAdTask implements Runnable {
    final boolean manual;
    final boolean persistent;
    final boolean showToast;

    ShowAdTask(boolean manual, boolean persistent, boolean showToast) {
        this.manual = manual;
        this.persistent = persistent;
        this.showToast = showToast;
    }

    @Override
    public void run() {
        if (!manual && !AdShowController.canShowAd()) {
            return;
        }
        if (!AdShowController.runAdFlow(persistent) && showToast && AdHub.currentActivity != null) {
            Toast.makeText(AdHub.currentActivity, StringDecoder.decodeSeeded(new byte[]{}, (byte) 51, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }
}

package forMet.eaAccuracyPleasant.oxyTrue;

import android.widget.Toast;

import codec.StringDecoder;

import sdk.ads.display.suPaletteLine;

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
        if (!AdShowController.runAdFlow(persistent) && showToast && suPaletteLine.currentActivity != null) {
            Toast.makeText(suPaletteLine.currentActivity, StringDecoder.decodeSeeded(new byte[]{}, (byte) 51, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }
}

package sdk.ads.display;

import android.app.Activity;
import android.os.Looper;

import host.app.activity.ActivityTracker;

import codec.StringDecoder;

import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import sdk.common.helper.ConfigStore;

/**
 * Runnable that picks one of three UI actions from configuration. When remote mode is on and a
 * config string matches, or when neither switch applies, it advances the splash flow. When a
 * cached remote flag parses as true, it shows the overlay instead. Each action runs directly on
 * the main thread or is posted to the top activity's UI thread.
 */
class ShowAdTask implements Runnable {

    ShowAdTask(){
    }

    @Override
    public void run() {
        if (AdManager.remoteEnabled && StringDecoder.decodeLeading((byte) 46, new byte[]{}, new byte[]{}).equals(ConfigStore.getString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 46)))) {
            Activity finalActivity = ActivityTracker.getTopActivity();
            // Off the main thread the work is posted with runOnUiThread, which needs a non-null
            // top activity.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                SplashFlow.instance.proceed();
            } else {
                finalActivity.runOnUiThread(new OwnerDelegateTask(this));
            }
        } else if (Boolean.parseBoolean(RemoteConfig.getCachedOrDefault(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 46), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 46)))) {
            Activity finalActivity = ActivityTracker.getTopActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                OverlayFacade.getDrawer().showOverlay(finalActivity, false);
            } else {
                finalActivity.runOnUiThread(new ActivityRunnable(this,finalActivity));
            }
        } else {
            Activity finalActivity = ActivityTracker.getTopActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                SplashFlow.instance.proceed();
            } else {
                finalActivity.runOnUiThread(new ConnectTask(this));
            }
        }
    }
}

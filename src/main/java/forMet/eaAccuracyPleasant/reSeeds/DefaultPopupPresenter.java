/*
 * Supplies a no-op PopupPresenterBase whose shared instance comes from SingletonHolder. Its
 * requestCheck logs and then answers false, so callers never get a positive result from it. Its
 * lifecycle, network, status and reset hooks do nothing, and logDismiss only logs under this
 * class's tag.
 */
package forMet.eaAccuracyPleasant.reSeeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class DefaultPopupPresenter extends PopupPresenterBase {

    private static final String TAG = "forMet.eaAccuracyPleasant.reSeeds.t1fkqbw7gd";

    /**
     * Returns the instance created when SingletonHolder is first initialized, so every call yields
     * the same object.
     */
    public static DefaultPopupPresenter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void onInitialize(Context context) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void requestCheck(Activity activity, BooleanCallback callback) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -10, new byte[]{}, new byte[]{}));
        // A null callback is tolerated: the log line still runs, and no result is delivered.
        if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public void logDismiss() {
        // Overrides the base logDismiss so the message is logged under this class's tag instead of
        // the base tag.
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -10, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void prepare() {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void onNetworkChanged(Context context, boolean connected) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onCleared() {

    }

    @Override
    public void onAfterShow(Activity activity) {

    }

    @Override
    public void onReset(Activity activity) {

    }
}

package mivoTo.newspaperStra.meansBirthBu;

import android.view.View;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import lib.platform.bridge.UnityCallbacks;

class UnityUnloader implements Runnable {

    @Override
    public void run() {
        LogUtil.logDebug(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
        if (UnityHost.current.placeholderView != null) {
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
            UnityHost.current.placeholderView.setVisibility(View.VISIBLE);
        }
        if (UnityHost.current.homeView != null) {
            UnityHost.current.homeView.setVisibility(View.VISIBLE);
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}));
            UnityCallbacks.onViewRestored();
        }
        if (UnityHost.current.mUnityPlayer != null) {
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 33, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 33));
            UnityHost.current.mUnityPlayer.unload();
        }
    }
}

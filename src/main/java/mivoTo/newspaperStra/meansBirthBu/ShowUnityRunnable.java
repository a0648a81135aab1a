package mivoTo.newspaperStra.meansBirthBu;

import android.os.Handler;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.GameState;

import java.util.Timer;
import java.util.TimerTask;

class ShowUnityRunnable implements Runnable
{
    public void run()
    {
        GameState.running = true;
        if (HostActivity.currentActivity.adBannerView != null) {
            HostActivity.currentActivity.adBannerView.setVisibility(View.INVISIBLE);
        }
        if (HostActivity.currentActivity.glView != null) {
            HostActivity.currentActivity.glView.setVisibility(View.INVISIBLE);
        }
        if (HostActivity.currentActivity.adController != null)
        {
            if (HostActivity.refreshTimer == null) {
                HostActivity.refreshTimer = new Timer();
            }
            if (HostActivity.refreshTask == null)
            {
                HostActivity.refreshTask = new TimerTask()
                {
                    public void run()
                    {
                        if (GameState.running) {
                            HostActivity.currentActivity.postTask(new Runnable()
                            {
                                public void run()
                                {
                                    if (HostActivity.currentActivity.adController != null) {
                                        HostActivity.currentActivity.adController.renderFrame();
                                    }
                                }
                            });
                        }
                    }
                };
                LogUtil.logDebug(StringDecoder.decodeLeading(
                        (byte)33,
                        new byte[] {},
                        new byte[] {}),
                        StringDecoder.decodeTrailing(new byte[] {},
                                new byte[] {}, (byte)33) + HostActivity.refreshInterval);
                HostActivity.refreshTimer.schedule(HostActivity.refreshTask, 0L, HostActivity.refreshInterval);
            }
        }
        if ((HostActivity.currentActivity.mUnityPlayer != null) && (HostActivity.currentActivity.unityContainer != null))
        {
            LogUtil.logDebug(StringDecoder.decodeLeading(
                    (byte)33,
                    new byte[] {},
                    new byte[] {}),
                    StringDecoder.decodeTrailing(new byte[] {},
                            new byte[] {}, (byte)33));
            HostActivity.currentActivity.mUnityPlayer.requestFocus();
        }
        else if (HostActivity.currentActivity.mUnityPlayer == null)
        {
            LogUtil.logDebug(StringDecoder.decodeLeading(
                    (byte)33,
                    new byte[] {},
                    new byte[] {}),
                    StringDecoder.decodeSeeded(new byte[] {}, (byte)33, new byte[] {}));
            HostActivity.currentActivity.mUnityPlayer = new UnityPlayer(HostActivity.currentActivity, HostActivity.currentActivity);
        }
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                HostActivity.currentActivity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        if ((HostActivity.currentActivity.bottomOverlay != null) && (HostActivity.currentActivity.mUnityPlayer != null))
                        {
                            if (HostActivity.currentActivity.bottomOverlay.indexOfChild(HostActivity.currentActivity.mUnityPlayer) == -1) {
                                HostActivity.currentActivity.bottomOverlay.addView(HostActivity.currentActivity.mUnityPlayer);
                            }
                            HostActivity.currentActivity.mUnityPlayer.resume();
                            for (int i = 0; i < HostActivity.currentActivity.mUnityPlayer.getChildCount(); i++) {
                                HostActivity.currentActivity.mUnityPlayer.getChildAt(i).setVisibility(View.VISIBLE);
                            }
                            HostActivity.currentActivity.bottomOverlay.setVisibility(View.VISIBLE);
                            HostActivity.currentActivity.mUnityPlayer.setVisibility(View.VISIBLE);
                            HostActivity.currentActivity.mUnityPlayer.windowFocusChanged(true);
                            
                            HostActivity.currentActivity.bottomOverlay.requestFocus();
                        }
                    }
                });
            }
        }, 1L);
    }
}

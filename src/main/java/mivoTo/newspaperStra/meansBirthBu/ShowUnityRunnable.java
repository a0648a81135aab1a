/*
 * Switches the display from the GL view to the Unity player. It sets the shared running flag and
 * hides the banner and GL views. It then starts a repeating timer that posts renderFrame calls
 * while the flag is set, and makes sure a UnityPlayer exists. After a 1 ms delay it attaches the
 * player to bottomOverlay if needed, resumes it, makes it and its children visible and gives it
 * focus. The timer, task and flag are static, so later runs reuse the first timer and task.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.os.Handler;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.drAverIntention;

import java.util.Timer;
import java.util.TimerTask;

class ShowUnityRunnable implements Runnable
{
    public void run()
    {
        // The timer task reads this flag on each tick; while it is false the timer keeps firing
        // but posts nothing.
        drAverIntention.running = true;
        // INVISIBLE rather than GONE, so these views keep their layout space.
        if (prCourtsCom.currentActivity.adBannerView != null) {
            prCourtsCom.currentActivity.adBannerView.setVisibility(View.INVISIBLE);
        }
        if (prCourtsCom.currentActivity.glView != null) {
            prCourtsCom.currentActivity.glView.setVisibility(View.INVISIBLE);
        }
        if (prCourtsCom.currentActivity.renderer != null)
        {
            if (prCourtsCom.refreshTimer == null) {
                prCourtsCom.refreshTimer = new Timer();
            }
            // While refreshTask stays set, later runs schedule nothing new.
            if (prCourtsCom.refreshTask == null)
            {
                prCourtsCom.refreshTask = new TimerTask()
                {
                    public void run()
                    {
                        if (drAverIntention.running) {
                            // Timer ticks run on the Timer's own background thread, so the frame
                            // call is handed to the activity's postTask instead of being made
                            // directly.
                            prCourtsCom.currentActivity.postTask(new Runnable()
                            {
                                public void run()
                                {
                                    // The renderer field is read again when the posted task runs,
                                    // since the earlier check happened only at scheduling time.
                                    if (prCourtsCom.currentActivity.renderer != null) {
                                        prCourtsCom.currentActivity.renderer.renderFrame();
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
                                new byte[] {}, (byte)33) + prCourtsCom.refreshIntervalMs);
                // Zero delay, so the first tick comes at once, then every refreshIntervalMs
                // milliseconds at fixed delay; Timer.schedule throws if the period is not
                // positive.
                prCourtsCom.refreshTimer.schedule(prCourtsCom.refreshTask, 0L, prCourtsCom.refreshIntervalMs);
            }
        }
        // An existing player is only refocused, and a new one is made only when none exists; with
        // a player present but unityContainer null, neither branch runs.
        if ((prCourtsCom.currentActivity.mUnityPlayer != null) && (prCourtsCom.currentActivity.unityContainer != null))
        {
            LogUtil.logDebug(StringDecoder.decodeLeading(
                    (byte)33,
                    new byte[] {},
                    new byte[] {}),
                    StringDecoder.decodeTrailing(new byte[] {},
                            new byte[] {}, (byte)33));
            prCourtsCom.currentActivity.mUnityPlayer.requestFocus();
        }
        else if (prCourtsCom.currentActivity.mUnityPlayer == null)
        {
            LogUtil.logDebug(StringDecoder.decodeLeading(
                    (byte)33,
                    new byte[] {},
                    new byte[] {}),
                    StringDecoder.decodeSeeded(new byte[] {}, (byte)33, new byte[] {}));
            // The activity is passed as both constructor arguments.
            prCourtsCom.currentActivity.mUnityPlayer = new UnityPlayer(prCourtsCom.currentActivity, prCourtsCom.currentActivity);
        }
        // new Handler() binds to the Looper of the thread running this method and throws if there
        // is none; the delayed run then switches to the UI thread through runOnUiThread.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                prCourtsCom.currentActivity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        // Checked again after the delay, because the fields may have changed since
                        // the code above ran.
                        if ((prCourtsCom.currentActivity.bottomOverlay != null) && (prCourtsCom.currentActivity.mUnityPlayer != null))
                        {
                            // indexOfChild returns -1 when the player is absent, so repeated runs
                            // add it only once.
                            if (prCourtsCom.currentActivity.bottomOverlay.indexOfChild(prCourtsCom.currentActivity.mUnityPlayer) == -1) {
                                prCourtsCom.currentActivity.bottomOverlay.addView(prCourtsCom.currentActivity.mUnityPlayer);
                            }
                            prCourtsCom.currentActivity.mUnityPlayer.resume();
                            // Each direct child is made visible on its own, because setting the
                            // player's visibility does not change a child's own visibility flag.
                            for (int i = 0; i < prCourtsCom.currentActivity.mUnityPlayer.getChildCount(); i++) {
                                prCourtsCom.currentActivity.mUnityPlayer.getChildAt(i).setVisibility(View.VISIBLE);
                            }
                            prCourtsCom.currentActivity.bottomOverlay.setVisibility(View.VISIBLE);
                            prCourtsCom.currentActivity.mUnityPlayer.setVisibility(View.VISIBLE);
                            // The player is told it has window focus before focus is requested on
                            // the overlay.
                            prCourtsCom.currentActivity.mUnityPlayer.windowFocusChanged(true);
                            
                            prCourtsCom.currentActivity.bottomOverlay.requestFocus();
                        }
                    }
                });
            }
        }, 1L);
    }
}

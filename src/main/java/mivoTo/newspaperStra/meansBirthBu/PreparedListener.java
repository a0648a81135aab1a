/*
 * Reacts when VideoSurfaceView's MediaPlayer finishes preparing. It marks the view prepared,
 * forwards the event to any listener and records the video size. It then applies a pending seek
 * and starts playback if the view's target state is playing.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoSurfaceView player;

    PreparedListener(VideoSurfaceView player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.currentState = VideoSurfaceView.STATE_PREPARED;
        if (player.onPreparedListener != null) {
            // The listener receives the view's own mediaPlayer field rather than the callback
            // argument.
            player.onPreparedListener.onPrepared(player.mediaPlayer);
        }
        player.videoWidth = mediaPlayer.getVideoWidth();
        player.videoHeight = mediaPlayer.getVideoHeight();
        int seekPos = player.seekWhenPrepared;
        // Zero means no seek is pending.
        if (seekPos != 0) {
            player.seekTo(seekPos);
        }
        // A zero width or height means the size is unknown, so the layout is left alone.
        if (player.videoWidth != 0 && player.videoHeight != 0) {
            player.applyVideoSize();
        }
        if (player.targetState == VideoSurfaceView.STATE_PLAYING) {
            player.start();
        }
    }
}

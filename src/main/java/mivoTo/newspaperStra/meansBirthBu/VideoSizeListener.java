/*
 * Copies the player's current video size into the owner view and fixes its surface to that size.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoSurfaceView owner;

    VideoSizeListener(VideoSurfaceView owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        // The size comes from the player, not the callback arguments.
        owner.videoWidth = player.getVideoWidth();
        owner.videoHeight = player.getVideoHeight();

        // A zero width or height leaves the surface size unchanged.
        if (owner.videoWidth != 0 && owner.videoHeight != 0) {
            owner.getHolder().setFixedSize(owner.videoWidth, owner.videoHeight);
        }
    }
}

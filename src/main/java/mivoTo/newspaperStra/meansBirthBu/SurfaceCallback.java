/*
 * Ties VideoSurfaceView's playback to its drawing surface. Creating the surface stores the holder
 * and opens the video. Destroying it clears the holder and releases the player. A size change
 * resumes playback under the conditions checked below.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
    final VideoSurfaceView player;

    SurfaceCallback(VideoSurfaceView player) {
        this.player = player;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        boolean isValidState = player.targetState == VideoSurfaceView.STATE_PLAYING;
        // The match must be exact; for example, a 1280x720 video on a 1280x719 surface does not
        // resume.
        boolean hasValidSize = player.videoWidth == width && player.videoHeight == height;
        // Resume playback once the surface matches the video size
        if (player.mediaPlayer != null && isValidState && hasValidSize) {
            // A pending seek position is applied before starting; zero means none.
            if (player.seekWhenPrepared != 0) {
                player.seekTo(player.seekWhenPrepared);
            }
            player.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        player.surfaceHolder = surfaceHolder;
        player.openVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        player.surfaceHolder = null;
        player.release(true);
    }
}

/*
 * Stores the media player's latest buffering percentage on the owning video view, overwriting the
 * previous value on each update.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener
{
    final VideoSurfaceView owner;

    BufferingListener(VideoSurfaceView videoPlayer)
    {
        this.owner = videoPlayer;
    }
    
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent)
    {
          this.owner.bufferPercent = percent;
    }
}

package mivoTo.newspaperStra.meansBirthBu;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener
{
    final VideoPlayer owner;

    BufferingListener(VideoPlayer videoPlayer)
    {
        this.owner = videoPlayer;
    }
    
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent)
    {
          this.owner.bufferPercent = percent;
    }
}

/*
 * Plays a video URI on a SurfaceView through MediaPlayer, tracking both the state the player is in
 * and the state the caller asked for. openVideo does nothing until both a URI and a surface holder
 * are set; it then replaces any earlier player and starts asynchronous preparation. Listener
 * objects receive preparation, size and buffering events. start and seekTo act on the player only
 * once it is prepared; before that they record the request in targetState or seekWhenPrepared.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.IOException;

public class VideoSurfaceView extends SurfaceView {
    /**
     * The states are ordered, so comparing with >= STATE_PREPARED matches both prepared and
     * playing.
     */
    static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2, STATE_PLAYING = 3;
    int currentState = STATE_IDLE;
    int targetState = STATE_IDLE;
    MediaPlayer mediaPlayer;
    MediaPlayer.OnPreparedListener onPreparedListener;
    int videoWidth;
    int videoHeight;
    int seekWhenPrepared;
    int bufferPercent;
    SurfaceHolder surfaceHolder;
    private Uri uri;

    public VideoSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceCallback(this));
    }

    public void setVideoPath(String path) {
        uri = Uri.parse(path);
        seekWhenPrepared = 0;
        openVideo();
    }

    void openVideo() {
        if (uri == null || surfaceHolder == null) {
            return;
        }
        // Releases any earlier player but keeps targetState, so a start requested earlier survives
        // reopening.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepareAsync();
            // Preparation finishes later; the prepared listener receives the result.
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.logDebug("VideoSurfaceView", e.getMessage());
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
        }
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState >= STATE_PREPARED;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // Before preparation the position is only saved: seekTo(5000) while preparing stores
            // 5000.
            seekWhenPrepared = msec;
        }
    }

    void release(boolean clearTarget) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTarget) {
                targetState = STATE_IDLE;
            }
        }
    }

    void applyVideoSize() {
        getHolder().setFixedSize(videoWidth, videoHeight);
    }
}

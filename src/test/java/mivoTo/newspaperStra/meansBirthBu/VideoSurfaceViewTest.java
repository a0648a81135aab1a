/*
 * Drives VideoSurfaceView through Robolectric's MediaPlayer shadow. A path, seek and start
 * requested before the surface exists are expected to take effect once surfaceCreated fires and
 * the main looper runs. surfaceDestroyed is expected to release the player and set the target
 * state back to idle.
 */
package mivoTo.newspaperStra.meansBirthBu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoSurfaceViewTest {

    @Test
    public void videoOpensWithTheSurfacePlaysWhenPreparedAndIsReleasedWithIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ShadowMediaPlayer accepts only data sources registered beforehand; this one reports a
        // 5000 ms duration and a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse("file:///intro.mp4")), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoSurfaceView video = new VideoSurfaceView(activity);
        SurfaceHolder holder = video.getHolder();
        // The view registers its own SurfaceHolder callback, and the test takes the first one from
        // the fake holder so it can play the surface lifecycle by hand.
        SurfaceHolder.Callback callback = shadowOf(video).getFakeSurfaceHolder().getCallbacks().iterator().next();

        video.setVideoPath("file:///intro.mp4");
        video.seekTo(1200);
        video.start();
        callback.surfaceCreated(holder);
        // Preparation finishes through the main looper, so idling it is what moves the view to
        // playing and applies the 1200 ms seek.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(VideoSurfaceView.STATE_PLAYING, video.currentState);
        assertEquals(1200, video.mediaPlayer.getCurrentPosition());

        callback.surfaceDestroyed(holder);
        assertNull(video.mediaPlayer);
        assertEquals(VideoSurfaceView.STATE_IDLE, video.targetState);
    }
}

/*
 * Connects a GLSurfaceView to a native engine: GL callbacks, input, mesh data and lifecycle calls
 * are forwarded to static native methods. surfaceReady gates input and mesh submissions, which are
 * dropped rather than queued until onSurfaceCreated finishes native setup. Pause or resume
 * requests that arrive earlier are kept as pending flags and replayed once the surface exists.
 * onDrawFrame throttles by sleeping only when the shared static frame interval is longer than the
 * default.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.opengl.GLSurfaceView;

import codec.StringDecoder;

import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer
{
    private static final long NANOS_PER_SECOND = 1000000000L;
    private static final String LABEL = StringDecoder.decodeSeeded(new byte[] {}, (byte)-70, new byte[] {});
    private boolean paused = false;
    private boolean surfaceReady = false;
    /**
     * Cleared by resumeEngine on a ready surface; while it is false, a pause requested before the
     * surface exists is recorded as a pending resume.
     */
    private boolean deferPause = false;
    /**
     * onSurfaceCreated replays at most one of these two flags, pause taking precedence, then
     * clears both.
     */
    private boolean pendingPause = false;
    private boolean pendingResume = false;
    /**
     * Static, so it is shared by every instance; 16666668 ns is about 1/60 s, and any value at or
     * below the default turns throttling off.
     */
    private static long frameIntervalNanos = 16666668L;
    private static final long NANOS_PER_MILLI = 1000000L;
    private static final long DEFAULT_FRAME_INTERVAL = 16666668L;
    private int surfaceWidth;
    private int surfaceHeight;
    RenderListener listener;
    /**
     * Time of the previous throttled frame in System.nanoTime units; reset in onSurfaceCreated.
     */
    private long lastFrameTime;

    private static native void Gr4E1cnHDZ2_();

    private static native void achStudies(String scene);

    private static native String boatSpaStaf();

    private static native void clothesAtomicElsewhere();

    private static native void coInitialization();

    private static native void dotFourMarket(int width, int height);

    private static native void efSurely();

    private static native void flowConferenceCour(int pointerId, float x, float y);

    private static native void honestSchCor(int[] indices, float[] first, float[] second);

    private static native void knewWid(int pointerId, float x, float y);

    private static native boolean newsIncr(int keyCode, boolean down);

    private static native void preSignsTreated(int width, int height);

    private static native void saltToolInterface(int[] indices, float[] first, float[] second);

    private static native void staThyroid();

    public static void setFrameIntervalSeconds(float seconds)
    {
        // Example: 0.05 s gives about 50,000,000 ns, which is above the default, so frames are
        // held to roughly 20 per second.
        frameIntervalNanos = (long) (seconds * 1.0E09F);
    }

    public void setRenderListener(RenderListener renderListener)
    {
        listener = renderListener;
    }

    public void setPaused(boolean value)
    {
        paused = value;
    }

    public void setSurfaceSize(int width, int height)
    {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void destroy()
    {
        efSurely();
    }

    public void sendTouchDown(int pointerId, float x, float y)
    {
        // Touch input is dropped, not queued, until onSurfaceCreated has set surfaceReady.
        if (!surfaceReady) {
            return;
        }
        knewWid(pointerId, x, y);
    }

    public void resumeEngine()
    {
        // Before the surface exists the request is only recorded, and any pending pause is
        // cancelled, so the later of the two requests wins.
        if (!surfaceReady)
        {
            pendingResume = true;
            if (pendingPause) {
                pendingPause = false;
            }
            return;
        }
        deferPause = false;
        impressiveHouCa.onResume();
        staThyroid();
    }

    public String getNativeInfo()
    {
        return boatSpaStaf();
    }

    public void pauseEngine()
    {
        // Records a pending pause and cancels a pending resume; unless deferPause is set, the
        // request is then turned back into a pending resume.
        if (!surfaceReady)
        {
            pendingPause = true;
            if (pendingResume) {
                pendingResume = false;
            }
            if (!deferPause)
            {
                pendingResume = true;
                pendingPause = false;
            }
            return;
        }
        impressiveHouCa.onPause();
        coInitialization();
    }

    public void sendKeyUp(int keyCode)
    {
        if (!surfaceReady) {
            return;
        }
        newsIncr(keyCode, false);
    }

    public void onDrawFrame(GL10 gl)
    {
        if (paused) {
            return;
        }
        // At or below the default interval the frame is drawn at once with no timing, so
        // lastFrameTime is not updated on this path.
        if (frameIntervalNanos <= DEFAULT_FRAME_INTERVAL)
        {
            clothesAtomicElsewhere();
            return;
        }
        long now = System.nanoTime();
        long elapsed = now - lastFrameTime;
        long interval = frameIntervalNanos;
        // Throttle to the requested frame interval
        if (elapsed < interval) {
            try
            {
                // Example: with a 50 ms interval and 20 ms elapsed, it sleeps 30,000,000 /
                // 1,000,000 = 30 ms. Integer division drops any sub-millisecond remainder, and an
                // interrupted sleep is swallowed before the frame is drawn.
                Thread.sleep((interval - elapsed) / NANOS_PER_MILLI);
            }
            catch (Exception ignored) {}
        }
        // Taken after the sleep, so the next elapsed time is measured from when this frame started
        // drawing.
        lastFrameTime = System.nanoTime();
        clothesAtomicElsewhere();
    }

    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        OrientationLock.updateScreenSize(width, height);
        // The native side receives what OrientationLock reports after the update, not the raw
        // width and height.
        dotFourMarket(OrientationLock.getScreenWidth(), OrientationLock.getScreenHeight());
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        // Kept false during native setup, so any gated call made meanwhile is dropped.
        surfaceReady = false;
        // Uses the size stored by setSurfaceSize, so that must be called before the surface is
        // created.
        preSignsTreated(surfaceWidth, surfaceHeight);
        lastFrameTime = System.nanoTime();
        surfaceReady = true;
        if (listener != null) {
            // The listener notification runs on the UI thread through ActivityRunnable, and only
            // when a listener is set.
            impressiveHouCa.getActivity().runOnUiThread(new ActivityRunnable(this));
        }
        drAverIntention.noop();
        // Apply a pause or resume requested before the surface existed
        if (pendingPause) {
            pauseEngine();
        } else if (pendingResume) {
            resumeEngine();
        }
        // The replayed calls above take the ready path because surfaceReady is already true, so
        // they do not set these flags again.
        pendingPause = false;
        pendingResume = false;
    }

    public void sendKeyDown(int keyCode)
    {
        if (!surfaceReady) {
            return;
        }
        newsIncr(keyCode, true);
    }

    public void sendTouchMove(int pointerId, float x, float y)
    {
        if (!surfaceReady) {
            return;
        }
        flowConferenceCour(pointerId, x, y);
    }

    public void renderFrame()
    {
        // Draws a frame directly, skipping both the paused check and the throttling in
        // onDrawFrame; the refresh timer in ShowUnityRunnable calls it.
        clothesAtomicElsewhere();
    }

    public void submitMeshData(int[] indices, float[] vertices, float[] normals)
    {
        if (!surfaceReady) {
            return;
        }
        saltToolInterface(indices, vertices, normals);
    }

    public void submitFrameData(int[] indices, float[] vertices, float[] normals)
    {
        if (!surfaceReady) {
            return;
        }
        honestSchCor(indices, vertices, normals);
    }

    public void loadScene(String scene)
    {
        // Not gated by surfaceReady, unlike the input and mesh methods.
        achStudies(scene);
    }
}

/*
 * A GLSurfaceView for an OpenGL ES 2 renderer that keeps its EGL context across pauses and
 * publishes itself, a text watcher and an IME handler in static fields. Static callers open or
 * close the keyboard by sending message 2 with the text or message 3 to that handler. Once
 * setController has supplied a renderer, each resume queues a ResumeRunnable on the GL thread.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.widget.EditText;

public class GlRenderView extends GLSurfaceView {
    static GlRenderView presenter;
    static SearchTextWatcher searchTextWatcher;
    static ImeHandler imeHandler;
    GameRenderer renderer;
    EditText editText;

    public GlRenderView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setFocusableInTouchMode(true);
        setPreserveEGLContextOnPause(true);
        presenter = this;
        searchTextWatcher = new SearchTextWatcher(null);
        // openKeyboard and closeKeyboard depend on this handler, which exists only after a view
        // has been constructed.
        imeHandler = new ImeHandler(this);
    }

    public static void openKeyboard(String text) {
        imeHandler.obtainMessage(2, text).sendToTarget();
    }

    public static void closeKeyboard() {
        imeHandler.sendEmptyMessage(3);
    }

    void setFeatureEnabled(boolean enabled) {
        setPreserveEGLContextOnPause(enabled);
    }

    void setController(GameRenderer controller) {
        renderer = controller;
        setRenderer(controller);
    }

    void setBannerView(AdBannerView view) {
        editText = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (renderer != null) {
            queueEvent(new ResumeRunnable(this));
        }
    }
}

package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity player view. The Unity engine is not rebuilt: this is an empty view; pause, resume and
 * focus changes have no engine to reach, and unload calls back the host's onUnityPlayerUnloaded at once.
 */
public class UnityPlayer extends FrameLayout {
    private final IUnityPlayerLifecycleEvents lifecycleEvents;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void unload() {
        lifecycleEvents.onUnityPlayerUnloaded();
    }
}

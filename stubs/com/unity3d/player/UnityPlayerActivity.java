package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity (the engine is not rebuilt). The player is made by the host when it
 * shows the game; mUnityPlayer is public because the host's helper classes reach it.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    public UnityPlayer mUnityPlayer;

    @Override
    public void onUnityPlayerUnloaded() {
    }
}

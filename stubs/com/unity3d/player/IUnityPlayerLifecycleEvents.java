package com.unity3d.player;

/** Stand-in for the Unity player's lifecycle callback interface (the engine is not rebuilt): the members the app implements. */
public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();
}

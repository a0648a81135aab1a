package com.google.android.gms.ads.internal.util;

import android.view.WindowManager;

/** Stand-in for the Play services helper the host calls on its window's layout params (Play services is not served here). */
public final class Gr4E1cnHDZ2__2 {
    public static void YjTX3XbbRh3ovIF(WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }
}

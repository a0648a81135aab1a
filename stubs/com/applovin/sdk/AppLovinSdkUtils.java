package com.applovin.sdk;

import android.text.TextUtils;

/**
 * Stand-in for the AppLovin MAX SDK (not served here).
 */
public class AppLovinSdkUtils {
    public static boolean isValidString(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}

package com.applovin.impl.sdk.utils;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin MAX SDK (not served here): typed reads from a parameter bundle.
 */
public class BundleUtils {
    public static int getInt(String key, Bundle bundle) {
        return bundle != null ? bundle.getInt(key) : 0;
    }

    public static String getString(String key, Bundle bundle) {
        return bundle != null ? bundle.getString(key) : null;
    }
}

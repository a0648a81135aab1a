package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for Google Play services' advertising-id client, which no registry here serves. There is no
 * Play services on this machine, so no advertising id: it throws as the real client does without them.
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }

    public static final class Info {
        private String id;

        public String getId() {
            return id;
        }
    }
}

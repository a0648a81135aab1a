/*
 * Keeps only title, media view and format. The builder has no build method, unlike the SDK's, so
 * an ad is made with new MaxNativeAd(builder).
 */
package com.applovin.mediation.nativeAds;

import android.view.View;

import com.applovin.mediation.MaxAdFormat;

/**
 * Stand-in for the AppLovin MAX SDK (not served here): a native ad's assets.
 */
public class MaxNativeAd {
    private final String title;
    private final View mediaView;
    private final MaxAdFormat format;

    public MaxNativeAd(Builder builder) {
        this.title = builder.title;
        this.mediaView = builder.mediaView;
        this.format = builder.format;
    }

    public String getTitle() {
        return title;
    }

    public View getMediaView() {
        return mediaView;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public static class Builder {
        String title;
        View mediaView;
        MaxAdFormat format;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public Builder setAdFormat(MaxAdFormat format) {
            this.format = format;
            return this;
        }
    }
}

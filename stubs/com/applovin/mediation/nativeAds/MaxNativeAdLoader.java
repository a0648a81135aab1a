package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.adapter.MaxAdapterError;

/**
 * Stand-in for the AppLovin MAX SDK (not served here). There is no ad network to reach: each load is
 * answered on the main thread through the registered listener with a "no fill" error, and an ad handed to
 * render is bound into the view's title and media slots.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, MaxAdapterError.NO_FILL);
            }
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        MaxNativeAd nativeAd = ad.getNativeAd();
        if (nativeAd == null) {
            return false;
        }
        TextView title = view.findViewById(view.binder.titleTextViewId);
        if (title != null) {
            title.setText(nativeAd.getTitle());
        }
        ViewGroup media = view.findViewById(view.binder.mediaContentViewGroupId);
        if (media != null && nativeAd.getMediaView() != null) {
            media.addView(nativeAd.getMediaView());
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        return true;
    }

    public void destroy() {
    }
}

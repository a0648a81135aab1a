package com.applovin.mediation.adapters;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The custom network's native media view; it tells its listener when it is shown on screen and when it leaves.
 */
public class CustomAdFrameLayout extends FrameLayout {
    private CustomMediationAdapter.CustomNativeAdListener listener;

    public CustomAdFrameLayout(Activity activity) {
        super(activity);
    }

    public void setCustomNativeAdListener(CustomMediationAdapter.CustomNativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onNativeAdShow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onNativeAdClose();
        }
    }
}

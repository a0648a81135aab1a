/*
 * Implements MaxAdapter by passing every method to one CustomAdAdapter, built in the constructor
 * with the SDK and this adapter. Initialization, signal collection, loads and shows hand on their
 * parameters, activity and listener unchanged, so results reach the SDK through the listeners that
 * CustomAdAdapter calls. The nested CustomNativeAdListener is the interface that
 * CustomAdFrameLayout notifies when its view is attached to a window, which counts as a show, and
 * when it is detached, which counts as a close.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.sdk.AppLovinSdk;

import forMet.adapters.customad.CustomAdAdapter;

/**
 * The custom network adapter that the ad SDK loads by this class name; each call goes to CustomAdAdapter.
 */
public class CustomMediationAdapter implements MaxAdapter {
    /**
     * Created once per adapter and never replaced; every call below goes to this one object.
     */
    private final CustomAdAdapter impl;

    public interface CustomNativeAdListener {
        void onNativeAdClose();

        void onNativeAdShow();
    }

    /**
     * The SDK builds this adapter with its AppLovinSdk instance, and both that instance and this
     * adapter are handed to the CustomAdAdapter.
     */
    public CustomMediationAdapter(AppLovinSdk sdk) {
        impl = new CustomAdAdapter(sdk, this);
    }

    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener) {
        impl.initialize(parameters, activity, listener);
    }

    /**
     * The version strings come from the CustomAdAdapter, so the SDK reports whatever it returns.
     */
    public String getSdkVersion() {
        return impl.getSdkVersion();
    }

    public String getAdapterVersion() {
        return impl.getAdapterVersion();
    }

    /**
     * MaxAdapter's onDestroy maps to impl.destroy, the only method here whose name differs from
     * its target.
     */
    public void onDestroy() {
        impl.destroy();
    }

    public void collectSignal(MaxAdapterSignalCollectionParameters parameters, Activity activity, MaxSignalCollectionListener listener) {
        impl.collectSignal(parameters, activity, listener);
    }

    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        impl.loadInterstitialAd(parameters, activity, listener);
    }

    public void showInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        impl.showInterstitialAd(parameters, activity, listener);
    }

    /**
     * The ad view format is passed on unchanged, so the CustomAdAdapter has to tell the different
     * ad view formats apart itself.
     */
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity, MaxAdViewAdapterListener listener) {
        impl.loadAdViewAd(parameters, format, activity, listener);
    }

    public void loadNativeAd(MaxAdapterResponseParameters parameters, Activity activity, MaxNativeAdAdapterListener listener) {
        impl.loadNativeAd(parameters, activity, listener);
    }

    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        impl.loadRewardedAd(parameters, activity, listener);
    }

    public void showRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        impl.showRewardedAd(parameters, activity, listener);
    }

    public void loadRewardedInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedInterstitialAdapterListener listener) {
        impl.loadRewardedInterstitialAd(parameters, activity, listener);
    }
}

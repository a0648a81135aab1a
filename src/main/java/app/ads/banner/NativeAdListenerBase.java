/*
 * Adapts AppLovin MAX native-ad callbacks to abstract hooks that also carry the slot index this
 * listener was built with. A click asks the owning manager for a priority for that index and ad,
 * while load and failure callbacks always pass priority 0. A successful load also hands subclasses
 * the native loader given at construction, then logs the index together with the ad's network
 * name.
 */
package app.ads.banner;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

abstract class NativeAdListenerBase extends MaxNativeAdListener {
    private final int index;
    private final MaxNativeAdLoader loader;
    final MaxAdManager owner;

    public NativeAdListenerBase(MaxAdManager owner, int index, MaxNativeAdLoader loader) {
        this.owner = owner;
        this.index = index;
        this.loader = loader;
    }

    public abstract void onAdClicked(int priority, int adIndex, MaxAd ad);

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        onAdClicked(owner.getPriorityForAd(this.index, ad), this.index, ad);
    }

    public abstract void onAdFailed(MaxError error, int priority, int adIndex);

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
        // The ad unit id reported by the SDK is dropped; only the error and this listener's index
        // reach the hook.
        onAdFailed(maxError, 0, this.index);
    }

    public abstract void onAdLoaded(int priority, int adIndex, MaxAd ad, MaxNativeAdLoader loader);

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd ad) {
        onAdLoaded(0, this.index, ad, this.loader);
        LogUtil.logVerbose(MaxAdManager.TAG, "" + this.index + StringDecoder.decodeSeeded(new byte[]{}, (byte) 59, new byte[]{}) + ad.getNetworkName());
    }
}

/*
 * Drives native ad loads for one AdLoader through the MAX SDK. Construction posts a ReloadTask to
 * TaskRunner. Each loadAd builds a fresh MaxNativeAdLoader, and its listener sends click, failure
 * and load callbacks for that slot and type back to the AdLoader; a RevenueForwarder is attached
 * as well. Revenue reports set the AdLoader's last eCPM and send an ad_revenue event tagged with
 * the country code, which fetchCountryCode takes from the mobile network or from the device
 * locale.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;
import forMet.raldeNor.dreAssociationUni.siteGrow;
import lib.core.concurrent.TaskRunner;

import java.util.Locale;

/**
 * The MAX side of an AdLoader: native loads through the SDK, their callbacks, revenue reports, the
 * country and ad priorities.
 */
public class MaxAdManager {
    static String TAG = "MaxAdManager";
    final AdLoader adLoader;
    /**
     * Starts empty and is filled by fetchCountryCode; log prefixes and revenue events read
     * whatever value it holds at that moment.
     */
    String countryCode = "";

    MaxAdManager(AdLoader adLoader) {
        this.adLoader = adLoader;
        // The adLoader field is assigned before the ReloadTask holding this manager is posted, so
        // the field is already set whenever the task runs.
        TaskRunner.post(new ReloadTask(this));
    }

    String getLogPrefix() {
        return adLoader.getAdKey() + " " + countryCode + " ";
    }

    void loadAd(int slot, int type, String placement, String unitId) {
        // Uses the AdLoader's activity when there is one, otherwise the application context.
        Context context = adLoader.activity != null ? adLoader.activity : siteGrow.getAppContext();
        // A new SDK loader is made for every call. It is passed to the listener so that onAdLoaded
        // can hand it to the AdLoader together with the ad.
        MaxNativeAdLoader loader = new MaxNativeAdLoader(unitId, context);
        loader.setNativeAdListener(createListener(slot, type, loader));
        loader.setRevenueListener(new RevenueForwarder(this, adLoader.activity));
        loader.loadAd();
    }

    /**
     * The anonymous listener captures type, so each load reports under the type it was started
     * with; slot and loader go to NativeAdListenerBase.
     */
    NativeAdListenerBase createListener(int slot, int type, MaxNativeAdLoader loader) {
        return new NativeAdListenerBase(this, slot, loader) {
            @Override
            public void onAdClicked(int priority, int adIndex, MaxAd ad) {
                // The click gate is set busy before the click is reported and tracked. The event
                // carries the type label, the priority, and the ad's unit, placement and network.
                adLoader.clickGate.setBusy(true);
                adLoader.onAdClicked(type);
                adLoader.trackEvent(adLoader.getAdKey(), "ad_clicked", AdLoader.getTypeLabel(type), String.valueOf(priority),
                        ad.getAdUnitId(), ad.getPlacement(), ad.getNetworkName(), "");
            }

            @Override
            public void onAdFailed(MaxError error, int priority, int adIndex) {
                // A failure is posted with the ad index, the type, the current count for that
                // type, the SDK error code as text, and the error message.
                adLoader.postEvent(adIndex, type, adLoader.getCount(type), String.valueOf(error.getCode()),
                        error.getMessage());
            }

            @Override
            public void onAdLoaded(int priority, int adIndex, MaxAd ad, MaxNativeAdLoader nativeLoader) {
                adLoader.onAdLoaded(adIndex, type, ad, nativeLoader);
            }
        };
    }

    // A type's slots are kept in priority order; an ad that paid nothing ranks after them all.
    int getPriorityForAd(int index, MaxAd ad) {
        // Worked example: if TYPE_COUNT were 3, index 1 stays 1 when revenue is above zero and
        // becomes 4 when revenue is zero or below.
        return ad.getRevenue() > 0 ? index : index + AdLoader.TYPE_COUNT;
    }

    void fetchCountryCode() {
        Context context = siteGrow.getAppContext();
        // Three cases fall back to the default locale's country: no context, no telephony service,
        // or a network country that is null or empty.
        TelephonyManager telephony = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony != null ? telephony.getNetworkCountryIso() : null;
        // Upper-casing uses Locale.ROOT so the result does not depend on the device language; "us"
        // becomes "US".
        countryCode = (country == null || country.isEmpty() ? Locale.getDefault().getCountry() : country)
                .toUpperCase(Locale.ROOT);
        // The prefix already contains the newly set country code.
        LogUtil.logVerbose(TAG, getLogPrefix() + "country");
    }

    void reportRevenue(Activity activity, MaxAd ad) {
        LogUtil.logVerbose(TAG, getLogPrefix() + ad.getNetworkName() + " " + ad.getRevenue());
        // Revenue is scaled by 1000 into an eCPM-style figure: a revenue of 0.002 is stored as
        // 2.0.
        adLoader.setLastEcpm(ad.getRevenue() * 1000);
        // The fields are joined with a pipe in this order: network, unit id, format label,
        // revenue, country.
        EventTracker.trackEventPair("ad_revenue", ad.getNetworkName() + "|" + ad.getAdUnitId() + "|"
                + ad.getFormat().getLabel() + "|" + ad.getRevenue() + "|" + countryCode);
    }
}

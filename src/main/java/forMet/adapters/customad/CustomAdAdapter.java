/*
 * Supplies the load and show logic behind a mediation adapter, producing ad responses locally
 * instead of requesting them from an ad server. Interstitial and native loads wait a random delay
 * on the main looper. They then succeed only when the custom "index" parameter is the next step of
 * a per-unit sequence whose length is the "count" parameter. Progress is kept in the static
 * counters map, keyed by the placement id up to its first underscore, so every instance and both
 * ad formats share one sequence per key. Static setters change the delay window, switch loads to
 * NO_FILL and register a callback that native loads report to.
 */
package forMet.adapters.customad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.mediation.adapters.CustomAdFrameLayout;
import com.applovin.mediation.adapters.CustomMediationAdapter;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.HashMap;
import java.util.Map;

public class CustomAdAdapter {

    /*
            설명: mediation 어댑터를 구현하기 위해 내부적으로 필요한 메소드를 제공함.
     */

    private static final String TAG = "CustomAdAdapterImpl";

    /**
     * The parent mediation adapter.
     */
    private CustomMediationAdapter adapter;

    /**
     * Initialization status
     */
    private static MaxAdapter.InitializationStatus initStatus;

    /**
     * Optional listener told about native load outcomes; while it is null nobody is notified, and
     * interstitial loads never call it.
     */
    static AdLoadCallback callback;

    /**
     * Maps a base placement id to its sequence position: 0 means the next accepted index is 1, and
     * n means index n+1 is expected next. Entries are created on the first successful load and are
     * not removed here.
     */
    static Map<String, AdLoadCounter> counters = new HashMap<String, AdLoadCounter>();


    /**
     * Lower bound of the interstitial load delay in seconds; loadInterstitialAd converts it to
     * milliseconds.
     */
    private static float minDelay = 0.05f;
    /**
     * Width of the interstitial delay window in seconds, so with the defaults a load waits between
     * 50 and 150 ms.
     */
    private static float delayRange = 0.1f;

    /**
     * When false, interstitial and native loads fail at once with NO_FILL, before any delay is
     * scheduled.
     */
    private static boolean enabled = true;

    /**
     * Reads the integer "count" custom parameter, the length of the sequence before the counter
     * wraps back to 0.
     */
    static int getCountParameter(final MaxAdapterResponseParameters parameters) {
        return BundleUtils.getInt("count", parameters.getCustomParameters());
    }

    /**
     * Reads the integer "index" custom parameter, the position this request claims in the
     * sequence.
     */
    static int getIndexParameter(final MaxAdapterResponseParameters parameters) {
        return BundleUtils.getInt("index", parameters.getCustomParameters());
    }

    /**
     * 최소 딜레이(초 단위). 기본값은 50ms.
     *
     * @param minDelay [minDelay..minDelay+delayRange] 범위로 딜레이가 이루어진다.
     */
    public static void setMinDelay(float minDelay) {
        CustomAdAdapter.minDelay = minDelay;
    }

    /**
     * 딜레이의 범위
     *
     * @param delayRange [minDelay..minDelay+delayRange] 범위로 딜레이가 이루어진다.
     */
    public static void setDelayRange(float delayRange) {
        CustomAdAdapter.delayRange = delayRange;
    }

    /**
     * Rewinds a known unit so that index 1 is the next one accepted; unknown ids are ignored and
     * any exception is swallowed.
     */
    public static void resetCounter(String adUnitIdentifier){
        try {
            AdLoadCounter counter = counters.get(adUnitIdentifier);
            if (counter != null) {
                counter.setCount(0);
                counters.put(adUnitIdentifier, counter);
            }
        } catch (Exception stubEx) {
        }
    }
    /**
     * Steps a unit's sequence back by one, never below 0, so the last accepted index is accepted
     * again; for example a counter at 2 becomes 1 and index 2 loads next. Unknown ids are left
     * alone.
     */
    public static void decrementCounter(String adUnitIdentifier){
        try {
            AdLoadCounter counter = counters.get(adUnitIdentifier);
            if (counter != null) {
                int cnt = counter.getCount();
                if (cnt > 0) {
                    cnt--;
                    counter.setCount(cnt);
                }
                counters.put(adUnitIdentifier, counter);
            }
        } catch (Exception stubEx) {
        }
    }

    static String getPlacementId(final MaxAdapterResponseParameters parameters) {
        return parameters.getThirdPartyAdPlacementId();
    }

    /**
     * Cuts the id at its first underscore, so "abc_2" and "abc_3" share the counter "abc"; null,
     * empty or underscore-free ids come back unchanged.
     */
    static String getBasePlacementId(final MaxAdapterResponseParameters parameters) {
        String adUnitId = getPlacementId(parameters);
        if (!TextUtils.isEmpty(adUnitId) && adUnitId.contains("_")) {
            adUnitId = adUnitId.substring(0, adUnitId.indexOf("_"));
        }
        return adUnitId;
    }

    public static void setEnabled(boolean enabled) {
        CustomAdAdapter.enabled = enabled;
    }
    private static boolean isEnabled() {
        return enabled;
    }


    /**
     * Only the parent adapter is kept; the sdk argument is not stored.
     */
    public CustomAdAdapter(final AppLovinSdk sdk, final CustomMediationAdapter parentAdapter) {
        this.adapter = parentAdapter;
    }

    /**
     * Builds a native ad with an empty title whose media view is a CustomAdFrameLayout; the
     * layout's show event is forwarded to the listener as a native display, while its close event
     * is ignored. Any exception is swallowed and the builder is returned with whatever was set
     * before it.
     */
    static MaxNativeAd.Builder createNativeAdBuilder(Activity activity, final MaxNativeAdAdapterListener listener) {
        final MaxNativeAd.Builder ad = new MaxNativeAd.Builder();
        try {
            ad.setTitle("");
            final CustomAdFrameLayout customAdFrameLayout = new CustomAdFrameLayout(activity);
            customAdFrameLayout.setCustomNativeAdListener(new CustomMediationAdapter.CustomNativeAdListener() {
                @Override
                public void onNativeAdClose() {

                }

                @Override
                public void onNativeAdShow() {
                    listener.onNativeAdDisplayed(null);
                }
            });
            ad.setMediaView(customAdFrameLayout);
            ad.setAdFormat(MaxAdFormat.NATIVE);
        } catch (Exception stubEx) {
        }
        return ad;
    }


    /**
     * Reports the interstitial as displayed at once and as hidden 5000 ms later; an exception
     * before the post is scheduled reports a display failure with INTERNAL_ERROR instead.
     */
    public void showInterstitialAd(final MaxAdapterResponseParameters parameters,
                                   final Activity activity,
                                   final MaxInterstitialAdapterListener listener) {
        try {

            parameters.getThirdPartyAdPlacementId();
            BundleUtils.getString("placement_id", parameters.getServerParameters());

            listener.onInterstitialAdDisplayed();

            // The Handler is created inside runOnUiThread so that it binds to the UI thread's
            // looper, which the delayed hide needs.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onInterstitialAdHidden();
                        }
                    }, 5000);
                }
            });

        } catch (Exception stubEx) {
            listener.onInterstitialAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
        }

    }

    /**
     * Receives native load results as the base placement id followed by the full placement id.
     */
    public interface AdLoadCallback {
        void onAdLoadFailed2(String unitId, String placementId);

        void onAdLoaded2(String unitId, String placementId);
    }

    public static void setCallback(AdLoadCallback callback) {
        CustomAdAdapter.callback = callback;
    }

    /**
     * Always reports INITIALIZED_SUCCESS with no message; the status sits in a static field shared
     * by all instances.
     */
    public void initialize(final MaxAdapterInitializationParameters parameters, final Activity activity, final MaxAdapter.OnCompletionListener onCompletionListener) {
        initStatus = MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS;
        onCompletionListener.onCompletion(initStatus, null);
    }

    public void destroy() {

    }

    public void loadInterstitialAd(final MaxAdapterResponseParameters parameters,
                                   final Activity activity,
                                   final MaxInterstitialAdapterListener listener) {

        if (!isEnabled()) {
            listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL);
            return;
        }

        // Random delay in milliseconds within [minDelay, minDelay+delayRange) seconds; with the
        // defaults 0.05 and 0.1 it falls in [50, 150) and is truncated to an int.
        int delay = (int) ((Math.random() * (delayRange * 1000) + (minDelay * 1000)));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            String adUnitId = getBasePlacementId(parameters);

                            int adCount = getCountParameter(parameters);
                            int adIndex = getIndexParameter(parameters);

                            AdLoadCounter adLoadCounter = counters.get(adUnitId);


                            // 요청 인덱스가 다음 순번일 때만 로드 성공으로 처리하고, count 에 도달하면 순번을 초기화한다.
                            if (adLoadCounter == null && adIndex != 1) {
                                // With no counter yet a sequence can only start at index 1, so any
                                // other index is a no-fill.
                                listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL);
                            } else if (adLoadCounter == null) {
                                adLoadCounter = new AdLoadCounter();
                                adLoadCounter.setCount(1);
                                listener.onInterstitialAdLoaded();
                                // With count 1 or less the sequence wraps immediately, leaving
                                // index 1 as the next accepted request.
                                if (1 >= adCount) {
                                    adLoadCounter.setCount(0);
                                }
                                CustomAdAdapter.counters.put(adUnitId, adLoadCounter);
                            } else {
                                // With count 3: after index 1 the counter is 1 and only index 2 is
                                // accepted; after index 3 it reaches 3, is reset to 0, and index 1
                                // is expected again. A request for index 3 while the counter is 1
                                // fails with NO_FILL.
                                int counter = adLoadCounter.getCount() + 1;
                                if (adIndex == counter) {
                                    adLoadCounter.setCount(counter);
                                    listener.onInterstitialAdLoaded();
                                    if (counter >= adCount) {
                                        adLoadCounter.setCount(0);
                                    }
                                    CustomAdAdapter.counters.put(adUnitId, adLoadCounter);
                                } else {
                                    listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL);
                                }
                            }
                        } catch (Exception stubEx) {
                            // Any exception fails the load with UNSPECIFIED rather than NO_FILL.
                            listener.onInterstitialAdLoadFailed(MaxAdapterError.UNSPECIFIED);
                        }
                    }
                }, delay);
            }
        });


    }


    @SuppressLint("MissingPermission")
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {

        parameters.getThirdPartyAdPlacementId();

    }


    public void loadNativeAd(final MaxAdapterResponseParameters parameters,
                             final Activity activity,
                             final MaxNativeAdAdapterListener listener) {

        if (!isEnabled()) {
            listener.onNativeAdLoadFailed(MaxAdapterError.NO_FILL);
            return;
        }

        // Native loads use their own delay of 200 to 600 ms rather than minDelay and delayRange;
        // the task schedules the runnable that performs the sequence check.
        NativeAdLoadTask task = new NativeAdLoadTask(this, parameters, activity, listener, (int) (Math.random() * 400 + 200));
        activity.runOnUiThread(task);

    }


    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        parameters.getThirdPartyAdPlacementId();
    }


    public void showRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
    }

    public void loadRewardedInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedInterstitialAdapterListener listener) {
        parameters.getThirdPartyAdPlacementId();
    }


    public void collectSignal(MaxAdapterSignalCollectionParameters parameters, Activity activity, MaxSignalCollectionListener callback) {
        parameters.getAdUnitId();
    }


    public String getSdkVersion() {
        return "1.0.0.0";
    }

    public String getAdapterVersion() {
        return "1.0.0";
    }

    public void checkBidResponse(final MaxAdapterResponseParameters parameters, final Activity activity, final MaxRewardedInterstitialAdapterListener callback) {
        try {
            parameters.getThirdPartyAdPlacementId();
            BundleUtils.getString("placement_id", parameters.getServerParameters());
            AppLovinSdkUtils.isValidString(parameters.getBidResponse());
        } catch (Exception stubEx) {
        }
    }
}

/*
 * Drives CustomMediationAdapter under Robolectric and records each listener callback as a string
 * in results, so a test can compare the whole sequence of outcomes. Load parameters come from an
 * anonymous MaxAdapterResponseParameters that carries a placement id plus "count" and "index"
 * custom values. After each load the main looper is advanced, so posted callbacks run before the
 * next call. One test checks the order in which interstitial loads are filled; the other checks
 * that a native ad's media view reports its own display.
 */
package com.applovin.mediation.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.nativeAds.MaxNativeAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomMediationAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CustomMediationAdapter adapter = new CustomMediationAdapter(null);
    private final List<String> results = new ArrayList<>();

    /**
     * Count and index go in as ints in the custom bundle; server parameters are an empty bundle
     * and the bid response is null.
     */
    private static MaxAdapterResponseParameters parameters(String placementId, int count, int index) {
        Bundle custom = new Bundle();
        custom.putInt("count", count);
        custom.putInt("index", index);
        return new MaxAdapterResponseParameters() {
            @Override
            public String getThirdPartyAdPlacementId() {
                return placementId;
            }

            @Override
            public Bundle getCustomParameters() {
                return custom;
            }

            @Override
            public Bundle getServerParameters() {
                return new Bundle();
            }

            @Override
            public String getBidResponse() {
                return null;
            }
        };
    }

    private final MaxInterstitialAdapterListener interstitialListener = new MaxInterstitialAdapterListener() {
        @Override
        public void onInterstitialAdLoaded() {
            results.add("loaded");
        }

        @Override
        public void onInterstitialAdLoadFailed(MaxAdapterError error) {
            // The error code is kept so that a refusal shows as "failed 204" in the expected list.
            results.add("failed " + error.getCode());
        }

        @Override
        public void onInterstitialAdDisplayed() {
        }

        @Override
        public void onInterstitialAdDisplayFailed(MaxAdapterError error) {
        }

        @Override
        public void onInterstitialAdHidden() {
        }
    };

    private void loadInterstitial(String placementId, int count, int index) {
        adapter.loadInterstitialAd(parameters(placementId, count, index), activity, interstitialListener);
        // Runs main-looper work, including work posted up to 200 ms ahead, so the load's callback
        // is in results before the next load or the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    // Loads of one base placement fill only in index order, from index 1; the counter starts over at count.
    @Test
    public void interstitialLoadsFillInIndexOrderAndStartOverAtTheCount() {
        // Trace with count 2: other_2 at index 2 is refused with 204; inter_1 at index 1 fills; a
        // second inter_1 is refused because index 2 is due; inter_2 fills and reaches the count,
        // so the counter starts over and inter_1 fills again.
        loadInterstitial("other_2", 2, 2);
        loadInterstitial("inter_1", 2, 1);
        loadInterstitial("inter_1", 2, 1);
        loadInterstitial("inter_2", 2, 2);
        loadInterstitial("inter_1", 2, 1);

        assertEquals(List.of("failed 204", "loaded", "failed 204", "loaded", "loaded"), results);
    }

    @Test
    public void nativeLoadGivesAnAdWhoseMediaViewReportsItsDisplay() {
        MaxNativeAd[] loaded = new MaxNativeAd[1];
        adapter.loadNativeAd(parameters("native_1", 1, 1), activity, new MaxNativeAdAdapterListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAd ad, Bundle extraInfo) {
                loaded[0] = ad;
            }

            @Override
            public void onNativeAdLoadFailed(MaxAdapterError error) {
                results.add("failed");
            }

            @Override
            public void onNativeAdDisplayed(Bundle extraInfo) {
                results.add("displayed");
            }
        });
        // The native load gets 600 ms, three times the interstitial wait, for its callback to
        // arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertTrue(loaded[0].getMediaView() instanceof CustomAdFrameLayout);
        // The displayed callback is expected only once the media view is set as the content view.
        activity.setContentView(loaded[0].getMediaView());
        assertEquals(List.of("displayed"), results);
    }
}

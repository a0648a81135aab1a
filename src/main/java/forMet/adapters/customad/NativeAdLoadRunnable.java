/*
 * Runs the delayed native load: it compares the request's index with the shared sequence in
 * CustomAdAdapter.counters, reports the result to the mediation listener, and mirrors it to
 * CustomAdAdapter.callback when one is set. Every input comes from the NativeAdLoadTask that
 * scheduled it.
 */
package forMet.adapters.customad;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.nativeAds.MaxNativeAd;

class NativeAdLoadRunnable implements Runnable {
    final NativeAdLoadTask task;

    NativeAdLoadRunnable(final NativeAdLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        try {
            String adUnitId = CustomAdAdapter.getBasePlacementId(task.parameters);
            String unitId = CustomAdAdapter.getPlacementId(task.parameters);
            int adCount = CustomAdAdapter.getCountParameter(task.parameters);
            int adIndex = CustomAdAdapter.getIndexParameter(task.parameters);

            AdLoadCounter adLoadCounter = CustomAdAdapter.counters.get(adUnitId);
            // Unlike the interstitial path, a unit with no counter loads whatever index is
            // requested, and its counter then starts at 1, or at 0 if count is 1 or less.
            if (adLoadCounter == null) {
                adLoadCounter = new AdLoadCounter();
                adLoadCounter.setCount(1);
                final MaxNativeAd.Builder ad = CustomAdAdapter.createNativeAdBuilder(this.task.activity, task.listener);
                MaxNativeAd item = new MaxNativeAd(ad);
                task.listener.onNativeAdLoaded(item, null);
                if (1 >= adCount) {
                    adLoadCounter.setCount(0);
                }
                CustomAdAdapter.counters.put(adUnitId, adLoadCounter);
                if(CustomAdAdapter.callback!=null){
                    CustomAdAdapter.callback.onAdLoaded2(adUnitId, unitId);
                }

            } else {
                // An existing counter accepts only the next index; on a match it advances and
                // wraps to 0 once it reaches count, otherwise the load fails with NO_FILL and the
                // callback is told of the failure.
                int counter = adLoadCounter.getCount() + 1;
                if (adIndex == counter) {
                    adLoadCounter.setCount(counter);
                    final MaxNativeAd.Builder ad = CustomAdAdapter.createNativeAdBuilder(this.task.activity, task.listener);
                    MaxNativeAd item = new MaxNativeAd(ad);
                    task.listener.onNativeAdLoaded(item, null);
                    if (counter >= adCount) {
                        adLoadCounter.setCount(0);
                    }
                    CustomAdAdapter.counters.put(adUnitId, adLoadCounter);
                    if(CustomAdAdapter.callback!=null)CustomAdAdapter.callback.onAdLoaded2(adUnitId, unitId);
                } else {
                    task.listener.onNativeAdLoadFailed(MaxAdapterError.NO_FILL);
                    if(CustomAdAdapter.callback!=null)CustomAdAdapter.callback.onAdLoadFailed2(adUnitId, unitId);
                }
            }
        } catch (Exception stubEx) {
            // An exception fails the load with UNSPECIFIED, and the callback is not notified in
            // that case.
            task.listener.onNativeAdLoadFailed(MaxAdapterError.UNSPECIFIED);
        }

    }
}

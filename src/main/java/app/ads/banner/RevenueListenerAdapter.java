/*
 * Forwards each revenue-paid callback to MaxAdManager.reportRevenue, passing along the Activity
 * captured at construction.
 */
package app.ads.banner;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class RevenueListenerAdapter implements MaxAdRevenueListener {
    final MaxAdManager listener;
    final Activity activity;

    RevenueListenerAdapter(MaxAdManager listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        listener.reportRevenue(activity, ad);
    }
}

/*
 * Connects the AppLovin MAX revenue callback to MaxAdManager. Each paid-revenue event is passed to
 * reportRevenue together with the Activity captured at construction.
 */
package app.ads.banner;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class RevenueForwarder implements MaxAdRevenueListener {
    final MaxAdManager tracker;
    final Activity activity;

    RevenueForwarder(MaxAdManager m, Activity a) {
        this.tracker = m;
        this.activity = a;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        tracker.reportRevenue(activity, ad);
    }
}

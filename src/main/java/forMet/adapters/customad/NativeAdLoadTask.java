/*
 * Carries one native load request and, when run on the UI thread, posts a NativeAdLoadRunnable to
 * the main looper after delay milliseconds.
 */
package forMet.adapters.customad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

class NativeAdLoadTask implements Runnable {

    final MaxAdapterResponseParameters parameters;
    final Activity activity;
    final MaxNativeAdAdapterListener listener;
    final int delay;

    final CustomAdAdapter outer;

    NativeAdLoadTask(CustomAdAdapter outer, final MaxAdapterResponseParameters parameters,
                     final Activity activity,
                     final MaxNativeAdAdapterListener listener, int delay) {
        this.outer = outer;
        this.parameters = parameters;
        this.activity = activity;
        this.listener = listener;
        this.delay = delay;
    }

    @Override
    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable reads this task's fields only after the delay, long after run has returned,
        // so they must hold the request's values until then.
        handler.postDelayed(new NativeAdLoadRunnable(this), delay);
    }
}

/*
 * A billing callback that records the result of setup in saysSchools' static state. Each of its
 * three callbacks counts setupLatch down exactly once, so a waiting thread is released whatever
 * the outcome. A non-null product list sets connectRequested to true; an error or a status event
 * sets it to false.
 */
package app.pay.purchase;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import forMet.eaAccuracyPleasant.billing.BillingCallback;
import forMet.eaAccuracyPleasant.billing.BillingEvent;

import java.util.List;

class ProductDetailsCallback2 extends BillingCallback {
	ProductDetailsCallback2() {
	}

	@Override
	public void onError(@NonNull BillingEvent billingEvent, BillingResult billingResult, boolean z, String str) {
		saysSchools.connectRequested = false;
		saysSchools.logMessage(billingEvent.name() + str);
		// The result is stored before the countdown, so it is already in place when the latch
		// opens.
		saysSchools.billingResult = billingResult;
		saysSchools.setupLatch.countDown();
	}

	@Override
	public void onProductDetails(@NonNull String type, @NonNull List<ProductDetails> list, boolean status) {
		// A null list skips logging, storing and the flag, but the latch is still counted down
		// below.
		if (list != null) {
			saysSchools.logMessage(type + list.size());
			for (int i = 0; i < list.size(); i++) {
				saysSchools.addProductDetails(list.get(i));
			}
			saysSchools.connectRequested = true;
		}
		saysSchools.setupLatch.countDown();
	}

	@Override
	public void onStatus(@NonNull BillingEvent billingEvent, boolean z) {
		saysSchools.logMessage(billingEvent.name());
		saysSchools.connectRequested = false;
		saysSchools.setupLatch.countDown();
	}
}

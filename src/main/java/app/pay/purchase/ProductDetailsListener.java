/*
 * Receives the billing library's product-details results and records them on saysSchools. Every
 * callback counts down setupLatch once per call, so a thread waiting on that latch is released
 * however the query ends. subscriptionFlowDone becomes true only when a product list arrives.
 */
package app.pay.purchase;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingCallback;
import forMet.eaAccuracyPleasant.billing.BillingEvent;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.List;

class ProductDetailsListener extends BillingCallback {
	ProductDetailsListener() {
	}

	@Override
	public void onError(@NonNull BillingEvent billingEvent, BillingResult billingResult, boolean z, String str) {
		// This is cleared before the latch is released, so a waiting thread that wakes sees the
		// failure.
		saysSchools.subscriptionFlowDone = false;
		LogUtil.logWarn(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) -64), StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) -64) + str);
		// The failing result is kept on saysSchools for code that reads it after the latch opens.
		saysSchools.billingResult = billingResult;
		saysSchools.setupLatch.countDown();
	}

	@Override
	public void onProductDetails(@NonNull String type, @NonNull List<ProductDetails> list, boolean status) {
		// A null list releases the latch without touching subscriptionFlowDone, so that flag keeps
		// whatever value it had.
		if (list == null) {
			saysSchools.logMessage(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) -64));
			saysSchools.setupLatch.countDown();
			return;
		}
		// Only the type and two decoded fragments go into this buffer; the loop below adds nothing
		// to it.
		StringBuffer stringBuffer = new StringBuffer();
		saysSchools.logMessage(StringDecoder.decodeLeading((byte) -64, new byte[0], new byte[0]) + list.size());
		saysSchools.logMessage(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) -64) + list.toString());
		stringBuffer.append(StringDecoder.decodeSeeded(new byte[0], (byte) -64, new byte[0])).append(type).append(StringDecoder.decodeSeeded(new byte[0], (byte) -64, new byte[0]));
		// Products are handed to saysSchools one at a time, in list order. An empty list adds
		// nothing but still takes the success path.
		for (int i = 0; i < list.size(); i++) {
			saysSchools.addProductDetails(list.get(i));
		}
		saysSchools.logMessage(StringDecoder.decodeLeading((byte) -64, new byte[0], new byte[0]) + stringBuffer.toString());
		// This is set before countDown, so the released thread sees success.
		saysSchools.subscriptionFlowDone = true;
		saysSchools.setupLatch.countDown();
	}

	@Override
	public void onStatus(@NonNull BillingEvent billingEvent, boolean z) {
		// A status event is treated as a failed flow.
		saysSchools.logMessage(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) -64) + billingEvent.name());
		saysSchools.subscriptionFlowDone = false;
		saysSchools.setupLatch.countDown();
	}
}

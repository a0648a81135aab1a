/*
 * Receives the answer to a purchase query and passes the purchase list to a PurchaseProcessTask
 * through runOnUiThread, so the processing runs on the activity's UI thread. The billing result is
 * not passed on.
 */
package app.pay.purchase;

import androidx.annotation.NonNull;

import mivoTo.newspaperStra.meansBirthBu.prCourtsCom;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class PurchasesResponseAdapter implements PurchasesResponseListener {
	final prCourtsCom activity;

	PurchasesResponseAdapter(prCourtsCom activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
		activity.runOnUiThread(new PurchaseProcessTask(this, list));
	}
}

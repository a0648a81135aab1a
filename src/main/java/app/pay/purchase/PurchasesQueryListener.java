/*
 * Handles the reply to a purchase query. On a success code with a list, each purchase whose first
 * product is in saysSchools.queuedSkus is added to ownedProducts and reported. Whatever the
 * outcome, it then marks setup done and asks saysSchools to check pending state.
 */
package app.pay.purchase;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import codec.StringDecoder;

import java.util.List;

class PurchasesQueryListener implements PurchasesResponseListener {
	PurchasesQueryListener() {
	}

	@Override
	public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
		// Response code 0 is BillingResponseCode.OK. Any other code, or a null list, skips
		// straight to the final two steps.
		if (billingResult.getResponseCode() == 0 && list != null) {
			saysSchools.logMessage(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) -64) + list.size());
			for (Purchase next : list) {
				saysSchools.logMessage(StringDecoder.decodeLeading((byte) -64, new byte[0], new byte[0]) + next.toString());
				if (next.getProducts().size() > 0 && saysSchools.queuedSkus.contains(next.getProducts().get(0))) {
					saysSchools.logMessage(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) -64) + ((String) next.getProducts().get(0)));
					saysSchools.ownedProducts.add((String) next.getProducts().get(0));
					saysSchools.reportPurchase(next);
				}
			}
		}
		saysSchools.setupDone = true;
		saysSchools.checkPendingState();
	}
}

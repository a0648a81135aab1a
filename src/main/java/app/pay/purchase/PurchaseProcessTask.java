/*
 * Works through the purchases it is given on behalf of a PurchasesResponseAdapter, using that
 * adapter's activity. A purchase normally goes to saysSchools.verifyPurchase. If saved purchase
 * JSON exists, names the same first product and passes saysSchools.isExpired, the saved purchase
 * is recorded as owned and logged instead. A null or empty list goes to
 * saysSchools.processPurchase.
 */
package app.pay.purchase;

import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.util.logging.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseProcessTask implements Runnable {
	final PurchasesResponseAdapter owner;
	/**
	 * This is a raw List; run casts its elements to Purchase.
	 */
	final List purchases;

	PurchaseProcessTask(PurchasesResponseAdapter purchasesResponseAdapter, List list) {
		this.owner = purchasesResponseAdapter;
		this.purchases = list;
	}

	@Override
	public void run() {
		if (this.purchases != null && this.purchases.size() != 0) {
			for (Purchase next : (List<Purchase>) this.purchases) {
				saysSchools.logMessage(StringDecoder.decodeLeading((byte) 105, new byte[0], new byte[0]) + next.toString());
				// A purchase with no products posts -1 and returns, so any purchases after it in
				// the list are skipped.
				if (next.getProducts() == null || next.getProducts().size() == 0) {
					saysSchools.postResult(-1, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 105));
					return;
				}
				// Only the first product id is compared with the saved record.
				String str = (String) next.getProducts().get(0);
				String originalJson = next.getOriginalJson();
				String storedJson = BillingManager.savedPurchaseJson();
				if (StringUtils.isEmpty(storedJson)) {
					saysSchools.verifyPurchase(this.owner.activity, next, str, originalJson);
				} else {
					try {
						JSONObject jSONObject = new JSONObject(storedJson);
						String token = saysSchools.stripSuffix(jSONObject);
						// The stripSuffix value replaces a field in the parsed copy. storedJson
						// itself is unchanged, and it is what postPurchaseLog later receives.
						jSONObject.put(StringDecoder.decodeSeeded(new byte[0], (byte) 105, new byte[0]), token);
						LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[0], (byte) 105, new byte[0]), StringDecoder.decodeSeeded(new byte[0], (byte) 105, new byte[0]) + jSONObject.toString());
						// The Purchase is built from the edited JSON with an empty signature.
						Purchase purchase = new Purchase(jSONObject.toString(), "");
						boolean valid = saysSchools.isExpired(jSONObject);
						// Verification runs when the saved product id differs from str or
						// isExpired returns false. The saved purchase is reused only when both
						// checks pass.
						if (!jSONObject.optString(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 105)).equals(str) || !valid) {
							saysSchools.verifyPurchase(this.owner.activity, next, str, originalJson);
						} else {
							saysSchools.ownedProducts.addAll(purchase.getProducts());
							saysSchools.postPurchaseLog(purchase, storedJson);
						}
					}
					catch (JSONException e) {
						// A parse failure is only logged. That purchase is neither verified nor
						// recorded, and the loop continues.
						LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[0], (byte) 105, new byte[0]), e.getMessage());
					}
				}
			}
			return;
		}
		saysSchools.processPurchase(this.owner.activity);
	}
}

/*
 * Sets up billing on saysSchools. It enables debug mode and auto-consume, loads three product id
 * lists, registers two of them, reads the public key and builds the billing helper around a
 * BillingPurchaseListener. Any exception stops the remaining steps and posts -1 with its message
 * through postErrorReport.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

class SdkInitTask implements Runnable {
	SdkInitTask() {
	}

	@Override
	public void run() {
		LogUtil.logWarn(StringDecoder.decodeLeading((byte) -63, new byte[0], new byte[0]), StringDecoder.decodeLeading((byte) -63, new byte[0], new byte[0]));
		try {
			BillingManager.setDebugMode(true);
			BillingManager.setAutoConsume(true);
			saysSchools.pendingSkus = BillingManager.loadProductIds(StringDecoder.decodeSeeded(new byte[0], (byte) -63, new byte[0]));
			saysSchools.purchasedSkus = BillingManager.loadProductIds(StringDecoder.decodeSeeded(new byte[0], (byte) -63, new byte[0]));
			// queuedSkus is loaded but not registered here; PurchasesQueryListener checks
			// purchases against it.
			saysSchools.queuedSkus = BillingManager.loadProductIds(StringDecoder.decodeSeeded(new byte[0], (byte) -63, new byte[0]));
			BillingManager.registerPendingSkus(saysSchools.pendingSkus);
			BillingManager.registerPurchasedSkus(saysSchools.purchasedSkus);
			saysSchools.publicKey = saysSchools.decryptedAssetPath(saysSchools.activity);
			saysSchools.billingHelper = BillingManager.newBuilder().withListener(saysSchools.activity, new BillingPurchaseListener(saysSchools.activity)).build(saysSchools.activity);
		}
		catch (Exception e) {
			saysSchools.postErrorReport(-1, e.getMessage());
		}
	}
}

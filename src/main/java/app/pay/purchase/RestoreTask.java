/*
 * Restores purchases by clearing saysSchools' owned products and querying in-app purchases, then
 * subscription purchases. It posts -1 instead when there is no billing helper or no active
 * session.
 */
package app.pay.purchase;

import codec.StringDecoder;

import java.util.ArrayList;

class RestoreTask implements Runnable {
	RestoreTask() {
	}

	@Override
	public void run() {
		if (saysSchools.billingHelper == null || !saysSchools.sessionActive) {
			saysSchools.postResult(-1, StringDecoder.decodeLeading((byte) -64, new byte[0], new byte[0]));
		} else if (saysSchools.billingHelper != null) {
			if (saysSchools.ownedProducts == null) {
				saysSchools.ownedProducts = new ArrayList();
			}
			saysSchools.ownedProducts.clear();
			// These flags are reset before querying, so only the new replies signal completion;
			// PurchasesQueryListener sets setupDone again.
			saysSchools.restoreDone = false;
			saysSchools.setupDone = false;
			saysSchools.logMessage(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) -64));
			saysSchools.queryInAppPurchases(saysSchools.activity);
			saysSchools.logMessage(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) -64));
			saysSchools.querySubscriptionPurchases(saysSchools.activity);
		}
	}
}

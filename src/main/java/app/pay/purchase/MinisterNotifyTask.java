/*
 * Carries a purchase's SKU, order id and payload to saysSchools. It logs the SKU and order id
 * joined with no separator, then passes all three to offiMinister.
 */
package app.pay.purchase;

class MinisterNotifyTask implements Runnable {
	final String skuId;
	final String orderId;
	final String payload;

	MinisterNotifyTask(String skuId, String orderId, String payload) {
		this.skuId = skuId;
		this.orderId = orderId;
		this.payload = payload;
	}

	@Override
	public void run() {
		saysSchools.logMessage(skuId + orderId);
		saysSchools.offiMinister(skuId, orderId, payload);
	}
}

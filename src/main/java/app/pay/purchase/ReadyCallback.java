/*
 * A Runnable that calls saysSchools.religiousTo when it runs; the listener it holds is not read.
 */
package app.pay.purchase;

class ReadyCallback implements Runnable {
	final BillingPurchaseListener listener;

	ReadyCallback(BillingPurchaseListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		saysSchools.religiousTo();
	}
}

package app.pay.purchase;

import codec.StringDecoder;

import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;
import forMet.eaAccuracyPleasant.billing.BillingManager;

import java.util.Map;

class PendingPurchaseCheck implements Runnable
{
	final PurchaseStateTask purchaseHolder;

	PendingPurchaseCheck (PurchaseStateTask purchaseHolder)
	{
		this.purchaseHolder = purchaseHolder;
	}
	@Override
	public void run()
	{
		// If the stored entry for this purchase token carries the marker value,
		// report it and drop the entry from the saved pending purchases.
		final Map<String, String> purchaseData = BillingManager.getPendingPurchases();
		if (StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61)
				.equals(purchaseData.get(purchaseHolder.purchase.getPurchaseToken())))
		{
			EventTracker.trackEventPair(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61),
					purchaseHolder.purchase.getProducts().get(0));
			EventTracker.trackEventPair(StringDecoder.decodeKeyFirst((byte) -61, new byte[]{}, new byte[]{}),
					purchaseHolder.purchase.getOrderId());
			purchaseData.remove(purchaseHolder.purchase.getPurchaseToken());
			BillingManager.savePendingPurchases(purchaseData);
		}
	}
}

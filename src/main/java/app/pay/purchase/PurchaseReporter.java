/*
 * Runnable that acts on a purchase listing at least one product. It logs the first product ID and
 * the purchase's original JSON at verbose level. It then passes the JSON, signature, first
 * product, order ID and developer payload to saysSchools.metInformed.
 */
package app.pay.purchase;

import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class PurchaseReporter implements Runnable
{
	final Purchase purchase;
	PurchaseReporter(Purchase purchase)
	{
		this.purchase = purchase;
	}

	@Override
	public void run()
	{
		// Purchases with no products are skipped entirely, because each get(0) below would
		// otherwise throw.
		if (purchase.getProducts().size() > 0)
		{
			LogUtil.logVerbose(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -64),
					StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -64, new byte[]{}) + purchase.getProducts().get(0));
			String json = purchase.getOriginalJson();
			LogUtil.logVerbose(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -64),
					StringDecoder.decodeKeyFirst((byte) -64, new byte[]{}, new byte[]{}) + json);

			saysSchools.metInformed(json, purchase.getSignature(), purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
		}
	}
}

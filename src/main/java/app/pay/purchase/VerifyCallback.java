/*
 * Handles the result of a token request for one purchase and, on success, verifies that purchase
 * with a server. onSuccess stores the token in saysSchools.cachedToken, then calls
 * BillingManager.verifyOnServer with the package name, the purchase token and that token. The
 * server reply is merged with the purchase's original JSON. A parsed reply records the products as
 * owned, may post a purchase log, sets restoreDone and calls checkPendingState. Every failure path
 * (token error, HTTP failure, bad JSON or a thrown exception) ends in saysSchools.postResult, with
 * -1 unless the server gave a code.
 */
package app.pay.purchase;

import mivoTo.newspaperStra.meansBirthBu.prCourtsCom;

import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.billing.TokenCallback;
import forMet.eaAccuracyPleasant.net.http.TextResponseListener;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCallback implements TokenCallback
{
	final Purchase purchase;
	final String packageName;
	final String originalJson;
	final prCourtsCom context;
	VerifyCallback(prCourtsCom context, String name, Purchase purchase, String json)
	{
		this.context = context;
		this.packageName = name;
		this.purchase = purchase;
		this.originalJson = json;
	}

	@Override
	public void onError(String e)
	{
		LogUtil.logWarn(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -64),
				StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -64) + e);
		saysSchools.postResult(-1, e);
	}

	@Override
	public void onSuccess(String token)
	{
		// The token goes into the shared static field first, and the verifyOnServer call below
		// reads it back from there, so these two steps must stay in this order.
		saysSchools.cachedToken = token;
		// The token itself is a credential and is not written to the log.
		LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -64),
				StringDecoder.decodeKeyFirst((byte) -64, new byte[]{}, new byte[]{}) + "[redacted]");
		try
		{
			BillingManager.verifyOnServer(context, packageName, purchase.getPurchaseToken(), saysSchools.cachedToken, new TextResponseListener()
			{
				@Override
				public void onSuccess(String rep)
				{
					try
					{
						LogUtil.logDebug(StringDecoder.decodeKeyFirst((byte) -84, new byte[]{}, new byte[]{}),
								StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -84, new byte[]{}) + rep);
						JSONObject repJson = new JSONObject(rep);
						JSONObject original = new JSONObject(VerifyCallback.this.originalJson);
						JSONObject json = BillingManager.mergeJson(original, repJson);

						// Products are added to ownedProducts before the expiry check, so they
						// count as owned even when isExpired returns true.
						saysSchools.ownedProducts.addAll(purchase.getProducts());
						if (saysSchools.isExpired(json))
							saysSchools.postPurchaseLog(purchase, json.toString());
						saysSchools.restoreDone = true;
						saysSchools.checkPendingState();
					}catch (JSONException e){
						saysSchools.postResult(-1, e.getMessage());
						LogUtil.logDebug(StringDecoder.decodeKeyFirst((byte) -84, new byte[]{}, new byte[]{}), e.getMessage());
					}
				}

				@Override
				public void onFailure(int code, String rep)
				{
					LogUtil.logDebug(StringDecoder.decodeKeyFirst((byte) -84, new byte[]{}, new byte[]{}),
							StringDecoder.decodeKeyFirst((byte) -84, new byte[]{}, new byte[]{}) + code
							+ StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -84, new byte[]{}) + rep);
					saysSchools.postResult(code,
							StringDecoder.decodeKeyFirst((byte) -84, new byte[]{}, new byte[]{}) + rep);
				}
			});
		}catch (Exception e){
			saysSchools.postResult(-1, e.getMessage());
			LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -64), e.getMessage());
		}
	}
}

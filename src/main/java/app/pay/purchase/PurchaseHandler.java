/*
 * Runs one purchase through the checks that decide whether to hand it on, deliver it here, or
 * verify it against the purchases saved locally. A purchase whose first product id is absent from
 * saysSchools.purchasedSkus or present in saysSchools.queuedSkus, or where either set is null,
 * takes the direct path. On that path, ids in ownedProducts are delivered and finished using the
 * details JSON, and other ids go to billingHelper.handlePurchase. Any other purchase is looked up
 * in the map from BillingManager.loadPurchases. A hit starts an asynchronous query whose
 * PurchaseQueryListener carries this handler and that map on to OwnedPurchaseCheck.
 */
package app.pay.purchase;

import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.util.logging.StringUtils;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 处理实际的购买
 */
class PurchaseHandler implements Runnable {

    /**
     * Only the first entry of getProducts() is used throughout, so the purchase must hold at least
     * one product id.
     */
    final Purchase purchase;
    /**
     * Read only on the ownedProducts path, for the isExpired flag and for the token field.
     */
    final JSONObject details;

    PurchaseHandler(Purchase purchase, JSONObject details) {
        this.purchase = purchase;
        this.details = details;
    }

    @Override
    public void run() {
        try {
            // The direct path is taken when either set is null, when the id is missing from
            // purchasedSkus, or when it is in queuedSkus. An id found in both sets still comes
            // here because of the queuedSkus test.
            if (saysSchools.purchasedSkus == null || !saysSchools.purchasedSkus.contains(purchase.getProducts().get(0))
                || saysSchools.queuedSkus == null || saysSchools.queuedSkus.contains(purchase.getProducts().get(0)))
            {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                        StringDecoder.decodeByteFirst((byte) -64, new byte[]{}, new byte[]{}));
                // Without a billing helper the direct path does nothing and just returns.
                if(saysSchools.billingHelper != null) {
                    try {
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64) + purchase.getProducts().get(0));
                        if (saysSchools.ownedProducts.contains(purchase.getProducts().get(0))) {
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                    StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -64, new byte[]{}) + purchase.getProducts().get(0));
                            // The flag from isExpired(details) decides below whether a non-empty
                            // token leads to delivery.
                            boolean isSubscription = saysSchools.isExpired(details);
                            String token = details.optString(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64));
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                    StringDecoder.decodeByteFirst((byte) -64, new byte[]{}, new byte[]{}) + token);
                            // With a non-empty token, delivery happens only when the flag is true.
                            // With the flag false, the only possible effect is clearing the saved
                            // record.
                            if (!StringUtils.isEmpty(token)) {
                                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                        StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -64, new byte[]{}) + isSubscription);
                                // The record is cleared only when the flag is false and the token
                                // equals one fixed string.
                                if (!isSubscription && StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64).equals(token)) {
                                    BillingManager.saveRecord("");
                                }
                                if (isSubscription) {
                                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                            StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -64, new byte[]{}) + purchase.getProducts().get(0));
                                    saysSchools.deliverProduct(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                    saysSchools.finishPurchase();
                                }
                            } else {
                                // An empty token always delivers and finishes the purchase,
                                // whatever the flag is.
                                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64) + purchase.getProducts().get(0));
                                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                        StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -64, new byte[]{}) + purchase.getOrderId());
                                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                        StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -64, new byte[]{}) + purchase.getDeveloperPayload());
                                saysSchools.deliverProduct(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                saysSchools.finishPurchase();
                                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                        StringDecoder.decodeByteFirst((byte) -64, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                            }
                            // This runs after either branch, so the id leaves ownedProducts even
                            // when a non-empty token with a false flag delivered nothing.
                            saysSchools.ownedProducts.remove(purchase.getProducts().get(0));
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                    StringDecoder.decodeByteFirst((byte) -64, new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64) + purchase.getProducts().get(0));
                            // Ids not in ownedProducts go to the helper's normal purchase handling
                            // instead.
                            saysSchools.billingHelper.handlePurchase(saysSchools.activity, purchase);
                        }
                    } catch (Exception ex) {
                        // Errors in this inner block are reported with code -1 and still end at
                        // the return below, so they never reach the saved-map path.
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64), ex.getMessage());
                        saysSchools.notifyResult(-1, ex.getMessage());
                    }
                }
                // The return keeps the direct path from also running the saved-map lookup.
                return;
            }
            // The loop only logs each saved key and value; it changes nothing.
            Map<String, String> ownProducts = BillingManager.loadPurchases();
            Iterator<String> it = ownProducts.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                String value = ownProducts.get(key);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                        StringDecoder.decodeByteFirst((byte) -64, new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -64, new byte[]{}) + value);
            }
            // A purchase whose id is not a key in the saved map ends here with no result sent.
            if(ownProducts.containsKey(purchase.getProducts().get(0))) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                        StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -64, new byte[]{}) + purchase.getProducts().get(0));
                // A true return only means the query started; the outcome arrives later through
                // the listener. Here billingHelper has no null check, so a null helper lands in
                // the outer catch and yields code -1.
                boolean 查询成功 = saysSchools.billingHelper.queryPurchases(saysSchools.activity, new PurchaseQueryListener(this, ownProducts));
                if(!查询成功) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64),
                            StringDecoder.decodeByteFirst((byte) -64, new byte[]{}, new byte[]{}));
                    // A query that fails to start is reported at once with code -1.
                    saysSchools.notifyResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64));
                }
            }
        } catch (Exception ex) {
            // Catches failures in the branch test and on the saved-map path, reporting code -1
            // with the exception message.
            saysSchools.notifyResult(-1, ex.getMessage());
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -64), ex.getMessage());
        }
    }
}

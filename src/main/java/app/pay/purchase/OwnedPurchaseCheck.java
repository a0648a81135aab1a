/*
 * Decides, on the UI thread, what to do with a purchase that the saved product map already lists,
 * using the purchases the billing query returned. A null list ends the flow with result code -1.
 * Otherwise the code looks for a returned purchase whose first product id matches the handler's
 * purchase. A match goes to the billing helper's owned-purchase handling; no match delivers the
 * product, drops its id from the saved map and saves the map again.
 */
package app.pay.purchase;

import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 判断是否已购
 */

class OwnedPurchaseCheck implements Runnable {

    /**
     * Gives access to the purchase being checked, through its handler, and to the saved product
     * map that may be updated.
     */
    final PurchaseQueryListener listener;
    /**
     * The list as the query callback passed it in; the null case is handled first in run.
     */
    final List purchases;

    OwnedPurchaseCheck(PurchaseQueryListener listener, List purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        if (this.purchases == null) {
            LogUtil.logInfo(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -11, new byte[]{}),
                    StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -11, new byte[]{}));
            saysSchools.notifyResult(-1, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -11, new byte[]{}));
            return;
        } else {
            // Only the first product id of each returned purchase is compared. For returned ids
            // "a" and "b" checked against "b", the loop stops on the second.
            boolean isOwnedByThisAccount = false;
            Iterator<Purchase> it = this.purchases.iterator();
            while (it.hasNext()) {
                String purchaseId = it.next().getProducts().get(0);
                if (purchaseId.equals(listener.handler.purchase.getProducts().get(0))) {
                    isOwnedByThisAccount = true;
                    break;
                }
            }
            LogUtil.logDebug(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -11, new byte[]{}),
                    StringDecoder.decodeByteFirst((byte) -11, new byte[]{}, new byte[]{}) + isOwnedByThisAccount);
            if (isOwnedByThisAccount) {
                LogUtil.logInfo(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -11, new byte[]{}),
                        StringDecoder.decodeByteFirst((byte) -11, new byte[]{}, new byte[]{}));
                // With no billing helper, a matched purchase gets no further handling and no
                // result is sent.
                if (saysSchools.billingHelper != null) {
                    saysSchools.billingHelper.handleOwnedPurchase(saysSchools.activity, listener.handler.purchase);
                }
            } else {
                LogUtil.logDebug(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -11, new byte[]{}),
                        StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -11, new byte[]{}));
                saysSchools.deliverProduct(listener.handler.purchase.getProducts().get(0), listener.handler.purchase.getOrderId(), listener.handler.purchase.getDeveloperPayload());
                // The id is removed before saving, so the stored map no longer lists a product
                // that was just delivered.
                listener.productMap.remove(listener.handler.purchase.getProducts().get(0));
                BillingManager.savePurchases(listener.productMap);
            }
        }
    }
}

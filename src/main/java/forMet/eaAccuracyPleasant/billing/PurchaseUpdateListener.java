/*
 * Handles purchase updates from the billing client and decides, for each purchase and each
 * registered callback, whether to skip it, acknowledge it, consume it or record it as pending.
 * Pending state lives in a shared token-to-marker map that is read through
 * BillingManager.getPendingPurchases and written back with savePendingPurchases. Only callbacks
 * whose productType equals this listener's productType field lead to acknowledge or consume calls.
 * A non-OK result or a null list instead gives every callback a PURCHASE_UPDATE error.
 */
package forMet.eaAccuracyPleasant.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.List;
import java.util.Map;

class PurchaseUpdateListener implements PurchasesUpdatedListener {
    final BillingManager billingManager;
    /**
     * The constructor does not set this field, so it stays null until assigned; while it is null,
     * equals returns false and isThisBilling is false for every callback.
     */
    public String productType;

    PurchaseUpdateListener(BillingManager billingManager){
        this.billingManager=billingManager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   @Nullable List<Purchase> purchases) {
        BillingManager.log(StringDecoder.decodeSeeded(new byte[]{},(byte)232,new byte[]{}) +billingResult.getResponseCode()+billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase product:purchases) {
                for (BillingCallback callback:BillingManager.callbacks) {
                    // The map is read again for every callback rather than once per update.
                    Map<String,String> pendingPurchases= BillingManager.getPendingPurchases();
                    // A token whose stored value equals the decoded marker is logged and skipped
                    // for this callback, so it reaches none of the acknowledge, consume or pending
                    // branches.
                    if(StringDecoder.decodeLeading((byte)232,new byte[]{},new byte[]{}).equals(pendingPurchases.get(product.getPurchaseToken()))){
                        BillingManager.log(StringDecoder.decodeSeeded(new byte[]{},(byte)232,new byte[]{}) +product.getSkus().toString());
                        continue;
                    }
                    boolean isThisBilling=callback.productType.equals(productType);
                    // shouldAcknowledge runs for every callback, including those of another
                    // product type, before the match is tested below.
                    boolean shouldAk=callback.shouldAcknowledge(product,isThisBilling);
                    // Acting needs a matching callback, a PURCHASED state and at least one SKU;
                    // the name then comes from the first product id. Every other case, including a
                    // matching callback with a PENDING purchase, goes to the else branch, where
                    // only PENDING purchases are handled.
                    if(isThisBilling&&product.getPurchaseState()==Purchase.PurchaseState.PURCHASED&&product.getSkus().size()>0){
                        String name = billingManager.getProductType(product.getProducts().get(0));
                        BillingManager.log(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)232)+product.getProducts().toString()+StringDecoder.decodeSeeded(new byte[]{},(byte)232,new byte[]{})+name);
                        // With ignoreUpdates set, a matched purchase is only logged.
                        if(!BillingManager.ignoreUpdates) {
                            // If the name equals this decoded constant, a true answer from the
                            // callback acknowledges the purchase; otherwise it is consumed only
                            // when autoAcknowledge is on and the purchase is not yet acknowledged.
                            if (StringDecoder.decodeSeeded(new byte[]{},(byte)232,new byte[]{}).equals(name)) {
                                if(shouldAk) {
                                    BillingManager.log(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)232));
                                    billingManager.acknowledgePurchase(productType,product);
                                }else{
                                    if (BillingManager.autoAcknowledge && !product.isAcknowledged()) {
                                        BillingManager.log(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)232)+ name);
                                        billingManager.consumePurchase(productType,product);
                                    }
                                }
                            }else{
                                // A name that failed the first comparison is tested against a
                                // second decoded constant, and on a match it can only be consumed,
                                // under the same autoAcknowledge and not-acknowledged guard.
                                if (StringDecoder.decodeSeeded(new byte[]{},(byte)232,new byte[]{}).equals(name)) {
                                    if (BillingManager.autoAcknowledge && !product.isAcknowledged()) {
                                        BillingManager.log(StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)232)+ name);
                                        billingManager.consumePurchase(productType,product);
                                    }
                                }
                            }
                        }
                    }else {
                        //if purchase was pending add it to the pending list
                        if (product.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            // The token is stored with the same decoded marker that the skip check
                            // at the top compares against, and the whole map is saved back. With
                            // several callbacks the same key is written once per callback.
                            Map<String,String> updatedPending= BillingManager.getPendingPurchases();
                            updatedPending.put(product.getPurchaseToken(),StringDecoder.decodeLeading((byte)232,new byte[]{},new byte[]{}));
                            BillingManager.savePendingPurchases(updatedPending);
                            LogUtil.logDebug(StringDecoder.decodeSeeded(new byte[]{},(byte)232,new byte[]{}),StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)232)+product.getSkus().toString());
                            BillingManager.log(StringDecoder.decodeLeading((byte)232,new byte[]{},new byte[]{}) + product.getSkus().toString());
                        }
                    }
                }
            }
        } else {
            if(BillingManager.loggingEnabled) BillingManager.log(StringDecoder.decodeSeeded(new byte[]{},(byte)232,new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decodeSeeded(new byte[]{},(byte)232,new byte[]{}) + billingResult.getDebugMessage());
            // A non-OK code or a null list lands here, and each callback gets a null product name.
            for (BillingCallback callback:BillingManager.callbacks) {
                callback.onError(BillingEvent.PURCHASE_UPDATE, billingResult, (callback.productType.equals(productType)),null);
            }
        }
    }
}

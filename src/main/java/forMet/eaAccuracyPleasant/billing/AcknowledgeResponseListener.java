/*
 * Takes the result of acknowledging one purchase and passes it to every callback in the shared
 * static BillingManager.callbacks list, each with a flag telling whether its productType equals
 * this listener's. On success each callback gets onPurchaseVerified; on failure each gets an
 * onError tagged ACKNOWLEDGE, and a log line follows if logging is on.
 */
package forMet.eaAccuracyPleasant.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

class AcknowledgeResponseListener implements AcknowledgePurchaseResponseListener {
    private String productType;
    private Purchase purchase;
    final BillingManager billingManager;
    public AcknowledgeResponseListener(BillingManager billingManager, String productType, Purchase purchase){
        this.billingManager=billingManager;
        this.productType=productType;
        this.purchase=purchase;
    }


    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK) {
            for (BillingCallback callback:BillingManager.callbacks) {
                callback.onPurchaseVerified(purchase,callback.productType.equals(productType));
            }
        } else {
            for (BillingCallback callback:BillingManager.callbacks) {
                // The error carries a name derived from the first product id through
                // billingManager.getProductType; a purchase with no products gets an empty string
                // instead, which keeps get(0) off an empty list.
                if (purchase.getProducts().size() > 0) {
                    callback.onError(BillingEvent.ACKNOWLEDGE,billingResult,callback.productType.equals(productType),billingManager.getProductType(purchase.getProducts().get(0)));
                }else{
                    callback.onError(BillingEvent.ACKNOWLEDGE,billingResult,callback.productType.equals(productType),"");
                }
            }
            // Logged once after all callbacks have been told, and only when loggingEnabled is set.
            if(BillingManager.loggingEnabled) BillingManager.log(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte)23) + billingResult.getResponseCode() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},(byte)23) + billingResult.getDebugMessage());
        }
    }
}

/*
 * Takes the outcome of consuming one purchase and passes it to every registered callback, each
 * with a flag telling whether it shares this listener's product type. Success calls
 * onPurchaseUpdated with the purchase and the token from the response; failure calls onError
 * tagged CONSUME with a null product name and, if logging is on, logs the response code and debug
 * message.
 */
package forMet.eaAccuracyPleasant.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

class ConsumeResponseListener2 implements ConsumeResponseListener {
    private String productType;
    private Purchase purchase;
    final BillingManager billingManager;

    public ConsumeResponseListener2(BillingManager billingManager, String productType, Purchase purchase){
        this.billingManager=billingManager;
        this.productType=productType;
        this.purchase=purchase;
    }


    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            for (BillingCallback callback:BillingManager.callbacks) {
                // The token passed on is the one the consume response delivers, not one read from
                // the stored purchase.
                callback.onPurchaseUpdated(purchase,purchaseToken,(callback.productType.equals(productType)));
            }
        }else{
            for (BillingCallback callback:BillingManager.callbacks) {
                callback.onError(BillingEvent.CONSUME,billingResult,callback.productType.equals(productType),null);
            }
            if(BillingManager.loggingEnabled) BillingManager.log(StringDecoder.decodeLeading((byte)243,new byte[]{},new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decodeSeeded(new byte[]{},(byte)243,new byte[]{}) + billingResult.getDebugMessage());
        }
    }
}

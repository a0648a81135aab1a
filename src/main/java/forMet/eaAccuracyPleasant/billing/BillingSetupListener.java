/*
 * Reacts to connection changes of the billing client for one product type. When setup succeeds it
 * reports progress to the callbacks, clears the cached state and refreshes pending entries for
 * that type, then queries existing purchases asynchronously and hands the list to
 * BillingManager.processPurchases. When setup fails it logs the response code and debug message,
 * and each callback gets a SETUP error with a null product name.
 */
package forMet.eaAccuracyPleasant.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.List;

class BillingSetupListener implements BillingClientStateListener{
    final String productType;
    final BillingManager billingManager;
    BillingSetupListener(BillingManager billingManager,String product){
        this.billingManager=billingManager;
        this.productType=product;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect reaches every callback through onReady rather than onError, and a log line
        // follows.
        for (BillingCallback callback:BillingManager.callbacks) {
            callback.onReady();
        }
        BillingManager.log(StringDecoder.decodeLeading((byte)158,new byte[]{},new byte[]{}));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // This warning is written on every setup result, success or failure.
        LogUtil.logWarn(StringDecoder.decodeLeading((byte)158,new byte[]{},new byte[]{}),StringDecoder.decodeLeading((byte)158,new byte[]{},new byte[]{}));
        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            for (BillingCallback callback:BillingManager.callbacks) {
                callback.onProgress(callback.productType.equals(productType));
            }
            // Clearing and refreshing run before the query is issued, so the query's result, which
            // arrives later in the anonymous listener, is processed after both.
            billingManager.clearCache(productType);
            billingManager.refreshPending(productType);
            billingManager.queryPurchasesAsync(productType, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    // The returned list goes to processPurchases with this listener's product type
                    // and a decoded label as the middle argument.
                    billingManager.processPurchases(productType, StringDecoder.decodeSeeded(new byte[]{},(byte)55,new byte[]{}),list);
                }
            });
        } else {
            BillingManager.log(StringDecoder.decodeLeading((byte)158,new byte[]{},new byte[]{}) + billingResult.getResponseCode());
            BillingManager.log(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},(byte)158) + billingResult.getDebugMessage());
            for (BillingCallback callback:BillingManager.callbacks) {
                // The boolean tells each callback whether it shares this listener's product type.
                callback.onError(BillingEvent.SETUP, billingResult, (callback.productType.equals(productType)),null);
            }
        }
    }
}

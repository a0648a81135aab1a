/*
 * Passes the result of a purchases query to every registered callback. On an OK response callbacks
 * get the purchase list. Otherwise they get a QUERY_PURCHASES_FAILED error with the BillingResult
 * and a null purchase token.
 */
package forMet.eaAccuracyPleasant.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class PurchaseQueryListener implements PurchasesResponseListener {
    
    final BillingManager manager;
    private String type;
    
    public PurchaseQueryListener(BillingManager manager, String type) {
        this.manager = manager;
        this.type = type;
    }
    
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // An OK response with an empty list still goes to onPurchasesQueried; only a non-OK code
        // or a null list counts as failure.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (BillingCallback callback : BillingManager.callbacks) {
                callback.onPurchasesQueried(purchases);
            }
        } else {
            for (BillingCallback callback : BillingManager.callbacks) {
                // status is true only for callbacks whose productType equals the type passed to
                // the constructor.
                callback.onError(BillingEvent.QUERY_PURCHASES_FAILED, billingResult, callback.productType.equals(type), null);
            }
        }
    }
}

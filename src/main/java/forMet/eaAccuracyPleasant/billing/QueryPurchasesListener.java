/*
 * Passes the result of a purchases query to BillingManager.processPurchases, with a product type
 * that billingManager.getProductType derives from the Activity given at construction and a decoded
 * label. The BillingResult is not read, so the list is processed whatever the response code.
 */
package forMet.eaAccuracyPleasant.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import codec.StringDecoder;

import java.util.List;

class QueryPurchasesListener implements PurchasesResponseListener {
    final BillingManager billingManager;
    final Activity activity;
    QueryPurchasesListener(BillingManager billingManager, Activity activity){
        this.billingManager=billingManager;
        this.activity=activity;
    }
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        billingManager.processPurchases(billingManager.getProductType(activity), StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)158), list);
    }
}

/*
 * Receives the result of the owned-purchases query and passes the returned list, together with the
 * handler and saved map, to OwnedPurchaseCheck.
 */
package app.pay.purchase;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Map;

/**
 * 查询已购买的商品
 */
class PurchaseQueryListener implements PurchasesResponseListener {
    final PurchaseHandler handler;
    final Map productMap;

    PurchaseQueryListener(PurchaseHandler handler, Map productMap) {
        this.handler = handler;
        this.productMap = productMap;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // The billing result is not read. Only the list is forwarded, and the check runs on the UI
        // thread.
        saysSchools.activity.runOnUiThread(new OwnedPurchaseCheck(this, list));
    }
}

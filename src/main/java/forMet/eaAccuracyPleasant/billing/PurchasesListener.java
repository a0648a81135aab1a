/*
 * Receives the billing library's purchase query result for a purchase flow. It first hands all
 * purchases to the manager in bulk. Then it passes each purchase to handlePurchase with an offer
 * token, found by looking up the purchase's first product in productIds. The token is taken from
 * the same index in the parallel offerTokens list.
 */
package forMet.eaAccuracyPleasant.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import codec.StringDecoder;

import java.util.List;

class PurchasesListener implements PurchasesResponseListener {
    final BillingManager manager;
    final Activity activity;
    /**
     * Must be non-null, since indexOf is called on it; its positions line up with offerTokens.
     */
    final List productIds;
    final List offerTokens;

    PurchasesListener(BillingManager manager, Activity activity, List productIds, List offerTokens) {
        this.manager = manager;
        this.activity = activity;
        this.productIds = productIds;
        this.offerTokens = offerTokens;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result,
                                         @NonNull List<Purchase> purchases) {
        // Bulk processing runs before the per-purchase handling below, and it receives the list as
        // delivered.
        manager.processPurchases(manager.getProductType(activity),
                StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) -98),
                purchases);

        // Handle each purchase; purchases of products not in the list are skipped
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().size() > 0) {
                    String sku = purchase.getProducts().get(0);
                    // Only the first product of a purchase is matched; a product missing from
                    // productIds gives -1, and that purchase is skipped.
                    int productIndex = productIds.indexOf(sku);
                    if (productIndex != -1) {
                        // Example: productIds [a, b] with offerTokens [t0]; a purchase of b gets
                        // index 1, and since 1 is not below size 1, it is handled with a null
                        // token.
                        if (offerTokens != null && productIndex < offerTokens.size()) {
                            String offerToken = (String) offerTokens.get(productIndex);
                            manager.handlePurchase(activity, purchase, offerToken);
                        } else {
                            manager.handlePurchase(activity, purchase, null);
                        }
                    }
                } else {
                    // A purchase with no products bypasses the lookup and is still handled, with a
                    // null token.
                    manager.handlePurchase(activity, purchase, null);
                }
            }
        }
    }
}

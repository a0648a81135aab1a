/*
 * Queries details for one product ID and type through the shared billing client. The caller's
 * listener goes straight to queryProductDetailsAsync, so results reach the caller directly rather
 * than a task-owned listener. When the static client is null, run returns without calling the
 * listener, so the caller gets no reply in that case.
 */
package forMet.eaAccuracyPleasant.billing;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable for querying a single product by ID.
 */
class SingleProductQueryTask implements Runnable {
    final BillingManager billing;
    final String productId;
    final String productType;
    final ProductDetailsResponseListener listener;

    SingleProductQueryTask(BillingManager billing, String productId,
                           String productType, ProductDetailsResponseListener listener) {
        this.billing = billing;
        this.productId = productId;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (BillingManager.billingClient != null) {
            List<String> productList = new ArrayList<>();
            List<QueryProductDetailsParams.Product> paramsList = new ArrayList<>();
            paramsList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            );

            // Exactly one product was just added, so this check always passes here.
            if (!paramsList.isEmpty()) {
                QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(paramsList)
                    .build();

                BillingManager.billingClient.queryProductDetailsAsync(queryParams, listener);
            }
        }
    }
}

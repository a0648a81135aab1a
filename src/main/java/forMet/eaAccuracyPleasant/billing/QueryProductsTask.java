/*
 * Builds a Google Play product-details query for one product category and hands it to the shared
 * billing client. run reads the static client and the static ID lists on BillingManager. It picks
 * the ID list whose decoded type string equals productType and wraps each ID as a Product of that
 * same type. The batch goes to queryProductDetailsAsync with a ProductDetailsListener that
 * receives this task. When the client is null the callback is told the client is unavailable
 * instead.
 */
package forMet.eaAccuracyPleasant.billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable for querying available products from Google Play Billing.
 */
class QueryProductsTask implements Runnable {
    final BillingManager billing;
    final BillingCallback listener;
    /**
     * Compared against two decoded type strings; any other value yields an empty list and no
     * query.
     */
    final String productType;

    QueryProductsTask(BillingManager billing, BillingCallback callback, String type) {
        this.billing = billing;
        this.listener = callback;
        this.productType = type;
    }

    @Override
    public void run() {
        if (BillingManager.billingClient != null) {
            List<QueryProductDetailsParams.Product> paramsList = new ArrayList<>();

            // The same decoded string is both the match key and the type set on each product, so a
            // product's type always agrees with the branch that chose its ID list.
            if (productType.equals(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -98))) {
                for (String productId : BillingManager.productIds) {
                    paramsList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -98))
                            .build()
                    );
                }
            } else if (productType.equals(StringDecoder.decodeLeading((byte) -98, new byte[]{}, new byte[]{}))) {
                for (String productId : BillingManager.subscriptionIds) {
                    paramsList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(StringDecoder.decodeLeading((byte) -98, new byte[]{}, new byte[]{}))
                            .build()
                    );
                }
            }

            // An empty list, from an unmatched type or an empty ID list, ends the run with no
            // query and no callback, unlike the null-client case.
            if (!paramsList.isEmpty()) {
                QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(paramsList)
                    .build();

                BillingManager.billingClient.queryProductDetailsAsync(
                    queryParams,
                    new ProductDetailsListener(this)
                );
                return;
            }
            return;
        }

        // Reached only when billingClient is null; the true flag is passed to onStatus as given.
        listener.onStatus(BillingEvent.CLIENT_UNAVAILABLE, true);
    }
}

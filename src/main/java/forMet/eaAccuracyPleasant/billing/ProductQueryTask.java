/*
 * Builds a product-details query for either the one-time product ids or the subscription ids held
 * in BillingManager, picked by comparing productType with two decoded type strings. It sends the
 * query asynchronously with a ProductDetailsListener that gets the same productType and type.
 * Without a billing client it instead reports PRODUCT_DETAILS_FAILED to every registered callback.
 * If productType matches neither string, or the chosen id list is empty, nothing is queried and no
 * callback is told.
 */
package forMet.eaAccuracyPleasant.billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries product details for products.
 */
class ProductQueryTask implements Runnable {
    
    final BillingManager manager;
    final String type;
    final String productType;
    
    ProductQueryTask(BillingManager manager, String type, String productType) {
        this.manager = manager;
        this.type = type;
        this.productType = productType;
    }
    
    @Override
    public void run() {
        // billingClient is a static field read when the task runs, so this check reflects the
        // client state at that moment, not at construction.
        if (BillingManager.billingClient == null) {
            for (BillingCallback callback : BillingManager.callbacks) {
                // Every callback gets the event; status is true only for those whose productType
                // equals this task's type.
                callback.onStatus(BillingEvent.PRODUCT_DETAILS_FAILED, callback.productType.equals(type));
            }
        } else {
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            // The same decoded value both selects this branch and is set as the product type on
            // each Product, so every id in productIds is queried under that type.
            if (productType.equals(StringDecoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) -98))) {
                // Each id becomes one Product entry; for example, three ids give a three-entry
                // query.
                for (String id : BillingManager.productIds) {
                    LogUtil.logVerbose(StringDecoder.decodeKeyFirst((byte) -98,
                            new byte[]{}, new byte[]{}),
                            StringDecoder.decodeKeyFirst((byte) -98,
                            new byte[]{},
                            new byte[]{}) + id);
                    products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                            .setProductType(StringDecoder.decodeKeyLast(new byte[]{},
                            new byte[]{}, (byte) -98)).build());
                }
            } else if (productType.equals(StringDecoder.decodeKeyFirst((byte) -98, new byte[]{},
                    new byte[]{}))) {
                for (String id : BillingManager.subscriptionIds) {
                    LogUtil.logVerbose(StringDecoder.decodeKeyFirst((byte) -98,
                            new byte[]{}, new byte[]{}),
                            StringDecoder.decodeKeyLast(new byte[]{},
                            new byte[]{}, (byte) -98) + id);
                    products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                            .setProductType(StringDecoder.decodeKeyFirst((byte) -98, new byte[]{},
                            new byte[]{})).build());
                }
            }
            // An empty list ends the task without any query or callback event.
            if (!products.isEmpty()) {
                QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                BillingManager.billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams, new ProductDetailsListener(productType, type));
            }
        }
    }
}

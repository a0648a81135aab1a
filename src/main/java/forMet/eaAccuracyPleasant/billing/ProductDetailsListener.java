/*
 * Handles the billing library's product-details response in one of two modes, chosen by the
 * constructor used. With an owning query task, it logs the returned products and reports success
 * or failure to that task's single listener. Without an owner, broadcast() forwards the result to
 * every callback in BillingManager.callbacks. Each callback is told whether its product type
 * matches the one this listener was created for. Failures in either mode are also written to
 * BillingManager's log when logging is enabled.
 */
package forMet.eaAccuracyPleasant.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.List;

class ProductDetailsListener implements ProductDetailsResponseListener {
    /**
     * Null selects broadcast mode; non-null selects the single-listener path.
     */
    final QueryProductsTask owner;
    private String type;
    private String productType;

    /**
     * Single-listener mode: type and productType stay unset, and the owner's productType and
     * listener are used.
     */
    ProductDetailsListener(QueryProductsTask owner) {
        this.owner = owner;
    }

    /**
     * Broadcast mode: owner is explicitly null, and the two strings are used when notifying the
     * registered callbacks.
     */
    public ProductDetailsListener(String type, String productType) {
        this.owner = null;
        this.type = type;
        this.productType = productType;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult result,
                                         @NonNull QueryProductDetailsResult productDetailsResult) {
        // The owner check must come before any owner field access, because broadcast mode would
        // otherwise fail on the null owner.
        if (owner == null) {
            broadcast(result, productDetailsResult);
            return;
        }
        final List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
        // Success needs both an OK response code and a non-null list; a null list with an OK code
        // is treated as an error.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 100, new byte[] {}, new byte[] {}),
                    StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 100) + result.getDebugMessage());
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 100, new byte[] {}, new byte[] {}),
                    StringDecoder.decodeSeeded(new byte[] {}, (byte) 100, new byte[] {}) + productDetailsList.size());
            for (ProductDetails product : productDetailsList) {
                LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 100, new byte[] {}, new byte[] {}),
                        StringDecoder.decodeSeeded(new byte[] {}, (byte) 100, new byte[] {}) + product.getProductId());
            }
            // The final true marks the result as belonging to the owner's product type.
            owner.listener.onProductDetails(owner.productType, productDetailsList, true);
        } else {
            // Reports the failed result object itself, so the listener can inspect its code and
            // debug message.
            owner.listener.onError(BillingEvent.PRODUCT_DETAILS_FAILED,
                    result,
                    true,
                    owner.productType);
            if (BillingManager.loggingEnabled) {
                BillingManager.log(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 100) + result.getResponseCode() +
                        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 100) + result.getDebugMessage());
            }
        }
    }

    private void broadcast(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
        // The same success test as the owner path: an OK code and a non-null list.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
            LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) -30),
                    StringDecoder.decodeKeyMiddle(new byte[]{},
                    (byte) -30, new byte[]{})
                    + billingResult.getDebugMessage());
            LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) -30),
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -30,
                    new byte[]{}) + productDetailsList.size());
            for (ProductDetails productDetails : productDetailsList) {
                LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{},
                        new byte[]{}, (byte) -30),
                        StringDecoder.decodeKeyMiddle(new byte[]{},
                        (byte) -30, new byte[]{})
                        + productDetails.getProductId());
            }
            // Every registered callback gets the full list; the flag is true only for callbacks
            // whose productType equals this listener's productType.
            for (BillingCallback callback : BillingManager.callbacks) {
                callback.onProductDetails(type, productDetailsList, callback.productType.equals(productType));
            }
        } else {
            // On failure every callback is notified, and the last argument is type, not
            // productType.
            for (BillingCallback callback : BillingManager.callbacks) {
                callback.onError(BillingEvent.PRODUCT_DETAILS_FAILED, billingResult, callback.productType.equals(productType), type);
            }
            if (BillingManager.loggingEnabled) {
                BillingManager.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -30,
                        new byte[]{}) + billingResult.getResponseCode()
                        + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -30,
                        new byte[]{}) + billingResult.getDebugMessage());
            }
        }
    }
}

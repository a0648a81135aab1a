/*
 * Receives the result of a product details query for one purchase and turns it into a price and
 * currency. The first listed product is used, read as a subscription when productType equals a
 * decoded constant and as a one-time product otherwise. The price and the purchase's order id are
 * each passed to SdkBridge.recordEntry, then everything goes to SdkBridge.publishMetric. A null or
 * empty list records nothing, and billingResult is not read, so only the list decides the outcome.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.List;

class ProductDetailsCallback implements com.android.billingclient.api.ProductDetailsResponseListener {
    /**
     * The constructor only stores these values, which are read once the query answers.
     */
    final BillingPurchaseListener store;
    final String productType;
    final com.android.billingclient.api.Purchase purchase;
    final String sku;
    final String source;
    final String extra;

    ProductDetailsCallback(BillingPurchaseListener store, String productType,
                           com.android.billingclient.api.Purchase purchase, String sku, String source, String extra) {
        this.store = store;
        this.productType = productType;
        this.purchase = purchase;
        this.sku = sku;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public void onProductDetailsResponse(@androidx.annotation.NonNull com.android.billingclient.api.BillingResult billingResult,
                                         @androidx.annotation.NonNull com.android.billingclient.api.QueryProductDetailsResult productDetailsResult) {
        List<com.android.billingclient.api.ProductDetails> productDetailses = productDetailsResult.getProductDetailsList();
        if (productDetailses != null && productDetailses.size() > 0) {
            // Any products after the first are ignored.
            com.android.billingclient.api.ProductDetails productDetails = productDetailses.get(0);
            double price;
            String priceUnit;
            if (StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 52).equals(productType)) {
                LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 52, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 52) + productDetails.toString());
                // Assumes at least one subscription offer holding at least one pricing phase; the
                // first phase of the first offer gives the price.
                com.android.billingclient.api.ProductDetails.PricingPhase pricingPhase = productDetails.getSubscriptionOfferDetails()
                        .get(0).getPricingPhases().getPricingPhaseList().get(0);
                // prices are given in micros
                price = pricingPhase.getPriceAmountMicros() * 1.0 / 1E06;
                priceUnit = pricingPhase.getPriceCurrencyCode();
            } else {
                // Assumes one-time offer details are present for every non-subscription product;
                // for example 4990000 micros becomes 4.99.
                price = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() * 1.0 / 1E06;
                priceUnit = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
            }
            LogUtil.logWarn(StringDecoder.decodeLeading((byte) 52, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 52) + price + StringDecoder.decodeLeading((byte) 52, new byte[]{}, new byte[]{}) + priceUnit);
            // The double is turned into text by string concatenation, so 4.99 is recorded as
            // "4.99".
            SdkBridge.recordEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 52), price + "");
            SdkBridge.recordEntry(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 52), purchase.getOrderId());
            // The arguments are passed in the order sku, extra, source, price, currency, which
            // differs from the constructor's order.
            SdkBridge.publishMetric(sku, extra, source, price, priceUnit);
        }
    }
}

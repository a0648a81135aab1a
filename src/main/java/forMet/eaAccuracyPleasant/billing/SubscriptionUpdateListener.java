/*
 * Receives product details for a subscription change and launches a billing flow for the first
 * returned product with its first subscription offer. If that product matches the first product of
 * the existing purchase, it launches a plain purchase flow. Otherwise it adds
 * SubscriptionUpdateParams carrying the old purchase token, so the new subscription replaces the
 * existing one. Any exception while building or launching is logged and reported to every callback
 * as LAUNCH_FAILED. A null or empty details list ends without any event.
 */
package forMet.eaAccuracyPleasant.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.common.collect.ImmutableList;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.List;

/**
 * Handles product details response for subscription updates.
 */
class SubscriptionUpdateListener implements ProductDetailsResponseListener {
    
    final BillingManager manager;
    /**
     * The existing subscription; its first product id picks the branch and its token identifies
     * what gets replaced.
     */
    final Purchase purchase;
    final Activity activity;
    final String type;
    
    SubscriptionUpdateListener(BillingManager manager, Purchase purchase, Activity activity, String type) {
        this.manager = manager;
        this.purchase = purchase;
        this.activity = activity;
        this.type = type;
    }
    
    @Override
    public void onProductDetailsResponse(@NonNull com.android.billingclient.api.BillingResult billingResult,
                                        @NonNull com.android.billingclient.api.QueryProductDetailsResult queryProductDetailsResult) {
        try {
            List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
            if (productDetailsList == null || productDetailsList.isEmpty()) {
                return;
            }
            
            // The size check keeps a purchase with no product ids from throwing here and sends it
            // to the replacement branch. Example: for a purchase of product A, details for A
            // launch a plain flow, while details for B replace A with B.
            if (purchase.getProducts().size() > 0 && productDetailsList.get(0).getProductId().equals(purchase.getProducts().get(0))) {
                // Same product as the old purchase: plain purchase flow
                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailsList.get(0))
                        .setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build());
                
                BillingFlowParams billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setIsOfferPersonalized(true)
                        .build();
                // The returned BillingResult is not read, so only thrown exceptions reach the
                // catch.
                BillingManager.billingClient.launchBillingFlow(activity, billingFlowParams);
            } else {
                // Different product: replace the old subscription
                BillingFlowParams billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(purchase.getPurchaseToken())
                                .setSubscriptionReplacementMode(1)
                                .build())
                        .setProductDetailsParamsList(
                            ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetailsList.get(0))
                                    .setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .build()))
                        .setIsOfferPersonalized(true)
                        .build();
                BillingManager.billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        } catch (Exception e) {
            // A null exception message is concatenated as the text "null" after the decoded
            // prefix.
            LogUtil.logDebug(StringDecoder.decodeKeyFirst((byte) -98,
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -98,
                    new byte[]{}) + e.getMessage());
            for (BillingCallback callback : BillingManager.callbacks) {
                // status is true only for callbacks whose productType equals this listener's type.
                callback.onStatus(BillingEvent.LAUNCH_FAILED, callback.productType.equals(type));
            }
        }
    }
}

/*
 * Receives product details for a purchase request and builds billing flow params from the first
 * returned product and one of its offers. It then launches the billing flow on the stored
 * Activity. productType decides the offer: the first subscription offer when it equals the decoded
 * string, the one-time offer otherwise. Any exception while building or launching is logged and
 * reported to every callback as LAUNCH_FAILED. A null or empty details list returns without
 * telling any callback.
 */
package forMet.eaAccuracyPleasant.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.common.collect.ImmutableList;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.List;

/**
 * Handles product details response for initiating purchase.
 */
class PurchaseFlowListener implements ProductDetailsResponseListener {
    
    final BillingManager manager;
    final String productType;
    final Activity activity;
    final String type;
    
    PurchaseFlowListener(BillingManager manager, String productType, Activity activity, String type) {
        this.manager = manager;
        this.productType = productType;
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
            
            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;
            
            // equals is called on the decoded constant, so a null productType takes the one-time
            // branch instead of throwing here.
            if (StringDecoder.decodeKeyFirst((byte) -98, new byte[]{},
                    new byte[]{}).equals(productType)) {
                // Only the first product and the first entry of its subscription offer list are
                // used; a null or empty offer list throws, and the catch turns that into
                // LAUNCH_FAILED.
                productDetailsParamsList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailsList.get(0))
                        .setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build());
            } else {
                // getOneTimePurchaseOfferDetails can return null for a product without a one-time
                // offer, which ends in the catch below.
                productDetailsParamsList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailsList.get(0))
                        .setOfferToken(productDetailsList.get(0).getOneTimePurchaseOfferDetails().getOfferToken())
                        .build());
            }
            
            BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList).setIsOfferPersonalized(true).build();
            
            // The returned BillingResult is not read here, so only thrown exceptions reach the
            // catch below.
            BillingManager.billingClient.launchBillingFlow(activity, billingFlowParams);
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeKeyFirst((byte) -98,
                    new byte[]{},
                    new byte[]{}), e.getMessage());
            for (BillingCallback callback : BillingManager.callbacks) {
                // status is true only for callbacks whose productType equals the type given to the
                // constructor.
                callback.onStatus(BillingEvent.LAUNCH_FAILED, callback.productType.equals(type));
            }
        }
    }
}

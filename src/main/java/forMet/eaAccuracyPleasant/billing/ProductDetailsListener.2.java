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
    private String type;
    private String productType;
    
    public ProductDetailsListener(String type, String productType) {
        this.type = type;
        this.productType = productType;
    }
    
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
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
            for (BillingCallback callback : BillingManager.callbacks) {
                callback.onProductDetails(type, productDetailsList, callback.productType.equals(productType));
            }
        } else {
            for (BillingCallback callback : BillingManager.callbacks) {
                callback.onError(BillingEvent.PRODUCT_DETAILS_FAILED, billingResult, callback.productType.equals(productType), type);
            }
            if (BillingManager.debugLogging) {
                BillingManager.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -30,
                        new byte[]{}) + billingResult.getResponseCode()
                        + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -30,
                        new byte[]{}) + billingResult.getDebugMessage());
            }
        }
    }
}

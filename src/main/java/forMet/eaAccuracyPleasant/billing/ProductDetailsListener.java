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
    final QueryProductsTask owner;

    ProductDetailsListener(QueryProductsTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult result,
                                         @NonNull QueryProductDetailsResult productDetailsResult) {
        final List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 100, new byte[] {}, new byte[] {}),
                    StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 100) + result.getDebugMessage());
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 100, new byte[] {}, new byte[] {}),
                    StringDecoder.decodeSeeded(new byte[] {}, (byte) 100, new byte[] {}) + productDetailsList.size());
            for (ProductDetails product : productDetailsList) {
                LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 100, new byte[] {}, new byte[] {}),
                        StringDecoder.decodeSeeded(new byte[] {}, (byte) 100, new byte[] {}) + product.getProductId());
            }
            owner.listener.reportProductDetails(owner.productType, productDetailsList, true);
        } else {
            owner.listener.reportBillingError(BillingEvent.PRODUCT_DETAILS,
                    result,
                    true,
                    owner.productType);
            if (BillingManager.debugLogging) {
                BillingManager.logBilling(StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 100) + result.getResponseCode() +
                        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 100) + result.getDebugMessage());
            }
        }
    }
}

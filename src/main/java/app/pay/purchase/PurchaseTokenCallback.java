package app.pay.purchase;

import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.billing.TokenCallback;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.IOException;

class PurchaseTokenCallback implements TokenCallback {
    final BillingPurchaseListener listener;
    final String sku;
    final Purchase purchase;
    final String payload;

    PurchaseTokenCallback(BillingPurchaseListener listener, String sku, Purchase purchase, String payload) {
        this.listener = listener;
        this.sku = sku;
        this.purchase = purchase;
        this.payload = payload;
    }

    @Override
    public void onError(String errorMsg) {
        LogUtil.logWarn(StringDecoder.decodeLeading((byte) 0x34, new byte[0], new byte[0]),
                StringDecoder.decodeLeading((byte) 0x34, new byte[0], new byte[0]) + errorMsg);
        BillingController.onPurchaseError(-1, errorMsg);
    }

    @Override
    public void onSuccess(String token) {
        BillingController.cachedToken = token;
        LogUtil.logDebug(StringDecoder.decodeLeading((byte) 0x34, new byte[0], new byte[0]),
                StringDecoder.decodeSeeded(new byte[0], (byte) 0x34, new byte[0])
                        + BillingController.cachedToken);

        try {
            BillingManager.uploadPurchase(listener.activityRef,
                    sku,
                    purchase.getPurchaseToken(), BillingController.cachedToken, new UploadResultCallback(this));
        } catch (IOException e) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 0x34, new byte[0], new byte[0]),
                    e.getMessage());
            BillingController.onPurchaseError(-1, e.getMessage());
        }
    }
}

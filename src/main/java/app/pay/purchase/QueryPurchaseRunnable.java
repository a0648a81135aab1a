package app.pay.purchase;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.TokenCallback;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.List;

class QueryPurchaseRunnable implements Runnable {
    final String sku;

    QueryPurchaseRunnable(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {

        if (BillingController.activity == null) {
            LogUtil.logWarn(StringDecoder.decodeTrailing(
                    new byte[0], new byte[0], (byte) 0xC0), StringDecoder.decodeLeading((byte) 0xC0, new byte[0], new byte[0]));

            return;
        }

        if (BillingController.billingHelper == null || !BillingController.sessionActive) {
            BillingController.onPurchaseError(-1, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0xC0));
            return;
        }

        if (BillingController.queryRunning) {
            BillingController.onPurchaseError(-2, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0xC0));
            return;
        }


        if (BillingController.billingHelper != null) {
            try {
                if (BillingController.purchasedSkus.contains(sku)) {
                    BillingController.billingHelper.launchPurchase(BillingController.activity, sku);
                } else if (BillingController.pendingSkus.contains(sku)) {
                    BillingController.billingHelper.requestToken(
                            BillingController.accountId, new TokenCallback() {
                                @Override
                                public void onError(String errorMsg) {
                                    LogUtil.logWarn(StringDecoder.decodeTrailing(new byte[0],
                                            new byte[0], (byte) 0x2C),
                                            StringDecoder.decodeLeading((byte) 0x2C, new byte[0], new byte[0])
                                                    + errorMsg);
                                    BillingController.onPurchaseError(-2,
                                            StringDecoder.decodeSeeded(new byte[0], (byte) 0x2C, new byte[0]));
                                }

                                @Override
                                public void onSuccess(String token) {
                                    BillingController.cachedToken = token;
                                    LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[0],
                                            new byte[0], (byte) 0x2C),
                                            StringDecoder.decodeTrailing(new byte[0],
                                                    new byte[0], (byte) 0x2C) + BillingController.cachedToken);

                                    if (!BillingController.billingHelper.queryPurchasesAsync(
                                            BillingController.activity, new PurchasesResponseListener() {
                                                @Override
                                                public void onQueryPurchasesResponse(
                                                        @NonNull BillingResult billingResult,
                                                        @NonNull List<Purchase> purchases) {
                                                    BillingController.activity.runOnUiThread(
                                                            new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (purchases != null && purchases.size() > 0) {
                                                                        BillingController.billingHelper.replacePurchase(
                                                                                BillingController.activity, purchases.get(0), sku);
                                                                    } else {
                                                                        BillingController.billingHelper.launchNewPurchase(BillingController.activity, sku);
                                                                    }
                                                                }
                                                            });
                                                }
                                            })) {
                                        BillingController.billingHelper.launchNewPurchase(BillingController.activity, sku);
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                BillingController.onPurchaseError(-1, e.getMessage());
                LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0xC0), e.getMessage());
            }
        }
    }
}

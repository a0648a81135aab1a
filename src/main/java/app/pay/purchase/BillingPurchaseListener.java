package app.pay.purchase;

import androidx.annotation.NonNull;

import mivoTo.newspaperStra.meansBirthBu.HostActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.UsageTracker;
import forMet.aiArmySinging.juniDom.EventRecorder;
import forMet.eaAccuracyPleasant.billing.BillingEvent;
import forMet.eaAccuracyPleasant.billing.BillingCallback;
import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Billing callback that logs billing events, records purchases and forwards
 * errors to BillingBridge.
 */
class BillingPurchaseListener extends BillingCallback {
    HostActivity activityRef;

    public BillingPurchaseListener(HostActivity activity) {
        this.activityRef = activity;
    }

    private String stateLabel(int state) {
        switch (state) {
            case 0:
                return StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44);
            case 1:
                return StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{});
            case 2:
                return StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{});
            default:
                return StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{});
        }
    }

    @Override
    public void onPurchase(Purchase purchase) {
        BillingBridge.log(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + purchase.getOriginalJson());
        BillingBridge.access$49700(purchase);
    }

    @Override
    public void onReady() {
        BillingBridge.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase, @NonNull String message, boolean flag) {
        BillingBridge.log(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + message);
        for (String sku : purchase.getProducts()) {
            EventRecorder.record(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}), sku);
            EventRecorder.record(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}), purchase.getOrderId());
            BillingBridge.reportPurchase(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
            Map purchasesMap = BillingManager.loadPurchases();
            purchasesMap.remove(sku);
            BillingManager.savePurchases(purchasesMap);
        }
    }

    @Override
    public boolean shouldProcess(@NonNull String source, @NonNull Purchase purchase, boolean flag) {
        if (purchase == null) {
            BillingBridge.log(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44));
            return true;
        }
        StringBuffer buffer = new StringBuffer().append(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + source
                + StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + purchase.getProducts().toString()
                + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44)
                + stateLabel(purchase.getPurchaseState()) + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
        BillingBridge.log(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44) + buffer.toString());
        // Products listed in subscriptionSkus are not processed here
        return purchase.getProducts().size() <= 0 || !BillingBridge.subscriptionSkus.contains(purchase.getProducts().get(0));
    }

    /**
     * Routes a billing error to the matching handler based on the event type.
     */
    @Override
    public void onError(@NonNull BillingEvent event, BillingResult result, boolean flag, String details) {
        BillingBridge.log(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44) + event.name()
                + StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + result.getResponseCode()
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}) + result.getDebugMessage()
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}) + details);
        if (BillingBridge.activity == null) {
            LogUtil.logWarn(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44),
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
            return;
        }
        switch (event) {
            case CONNECT:
                BillingBridge.onConnectFailed(result.getResponseCode(), result.getDebugMessage());
                return;
            case SERVICE:
                LogUtil.logWarn(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44),
                        StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + details);
                return;
            case PURCHASE:
                BillingBridge.onPurchaseFailed(result.getResponseCode(), result.getDebugMessage());
                return;
            case QUERY:
                BillingBridge.onQueryFailed(result.getResponseCode(), result.getDebugMessage());
                return;
            default:
                return;
        }
    }

    @Override
    public void onPurchaseVerified(Purchase purchase, boolean verified) {
        for (String sku : purchase.getProducts()) {
            EventRecorder.record(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}), sku);
            EventRecorder.record(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}), purchase.getOrderId());
            BillingBridge.log(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44));
            BillingBridge.reportPurchase(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }

    /**
     * Verifies a purchased or pending product and stores it or checks the
     * subscription depending on its product type.
     */
    @Override
    public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean andFailed) {
        StringBuffer buffer = new StringBuffer();
        if (purchase.getProducts().size() == 0) {
            BillingBridge.onPurchaseFailed(-1, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
            return true;
        }
        String productCategory = BillingBridge.billingHelper.getProductType(purchase.getProducts().get(0));
        String originalJson = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        String productId = purchase.getProducts().get(0);
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED || purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            buffer.append(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44));
            UsageTracker.getInstance().trackReferral(productId);
            LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44),
                    StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44) + productCategory
                            + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}) + productId
                            + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44) + purchase.getPurchaseToken()
                            + StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + purchase.getDeveloperPayload());
            LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44),
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}) + purchase.getOriginalJson());
            EventRecorder.record(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}), productId);
            EventRecorder.record(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}), purchase.getOrderId());
            BillingBridge.billingHelper.verifyPurchase(activityRef, productCategory, productId, new PurchaseCallback(this, productCategory, purchase, productId, originalJson, signature));
            if (StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44).equals(productCategory)) {
                try {
                    Map purchasesMap = BillingManager.loadPurchases();
                    purchasesMap.put(productId, originalJson);
                    BillingManager.savePurchases(purchasesMap);
                    activityRef.runTask(new PurchaseTask(this, purchase, productId, buffer));
                } catch (Exception e) {
                    BillingBridge.onPurchaseFailed(-1, e.getMessage());
                    LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44), e.getMessage());
                }
            } else if (StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44).equals(productCategory)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44),
                        StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
                EventRecorder.record(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}), productId);
                EventRecorder.record(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}), purchase.getOrderId());
                try {
                    if (BillingBridge.billingHelper != null) {
                        BillingBridge.billingHelper.checkSubscription(BillingBridge.accountId, new SubscriptionCallback(this, productId, purchase, originalJson));
                    } else {
                        BillingBridge.onPurchaseFailed(-1, StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
                    }
                } catch (Exception e2) {
                    BillingBridge.onPurchaseFailed(-1, e2.getMessage());
                    LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44), e2.getMessage());
                }
            }
        } else {
            buffer.append(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
            BillingBridge.onPurchaseFailed(purchase.getPurchaseState(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44));
        }
        StringBuffer buffer2 = buffer.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44), purchase.getProducts().get(0)));
        BillingBridge.log(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + buffer2.toString());
        return true;
    }

    /**
     * Stores the loaded product details for use in the app.
     */
    @Override
    public void onProductDetails(@NonNull String bClient, @NonNull List<ProductDetails> productDetails, boolean mObj) {
        if (!mObj) {
            return;
        }
        if (productDetails == null) {
            BillingBridge.log(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
            return;
        }
        StringBuffer buffer = new StringBuffer();
        BillingBridge.log(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + productDetails.size());
        BillingBridge.log(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + productDetails.toString());
        buffer.append(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + bClient
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
        for (int i = 0; i < productDetails.size(); i++) {
            BillingBridge.addProductDetails(productDetails.get(i));
        }
        BillingBridge.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}) + buffer.toString());
    }

    @Override
    public void onPurchasesQueried(@NonNull List<Purchase> purchases) {
        if (purchases == null) {
            BillingBridge.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
            return;
        }
        BillingBridge.log(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + purchases.size());
    }

    @Override
    public void onStatus(@NonNull BillingEvent event, boolean flag) {
        BillingBridge.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}) + event.name());
    }

    @Override
    public void onProgress(boolean active) {
        BillingBridge.log(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
        BillingBridge.sessionActive = true;
        activityRef.runTask(new ReadyCallback(this));
        BillingBridge.onClientReady(activityRef);
    }
}

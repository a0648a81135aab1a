/*
 * Receives billing client callbacks, logs each one through saysSchools.logMessage, records
 * purchase events with EventRecorder and hands products to saysSchools for delivery or error
 * reporting. A purchase first passes shouldProcess, then shouldAcknowledge, which checks its state
 * and category, starts verifyPurchase with a ProductDetailsCallback, and then either stores the
 * purchase JSON and posts a PurchaseStateTask or starts billingHelper.verify with a
 * PurchaseTokenCallback. onPurchaseUpdated delivers each product and removes its entry from the
 * purchase map that BillingManager loads and saves. State is shared through fields on saysSchools
 * (queuedSkus, activity, billingHelper, publicKey, sessionActive) and through that map.
 */
package app.pay.purchase;

import androidx.annotation.NonNull;

import mivoTo.newspaperStra.meansBirthBu.prCourtsCom;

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
    /**
     * Set once by the constructor; passed to verifyPurchase and used to post PurchaseStateTask and
     * ReadyCallback, so it must be non-null before shouldAcknowledge or onProgress runs.
     */
    prCourtsCom activityRef;

    public BillingPurchaseListener(prCourtsCom activity) {
        this.activityRef = activity;
    }

    /**
     * Turns a purchase state int into the label used in the shouldProcess log line; values 0, 1
     * and 2 each have a case, and any other value falls to the default branch.
     */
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
        // Logs the purchase's full original JSON before passing the purchase on to reportPurchase.
        saysSchools.logMessage(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + purchase.getOriginalJson());
        saysSchools.reportPurchase(purchase);
    }

    @Override
    public void onReady() {
        // Only writes a log line; no state changes when the client reports ready.
        saysSchools.logMessage(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase, @NonNull String message, boolean flag) {
        saysSchools.logMessage(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + message);
        // Each product in the purchase is handled on its own: two events recorded, delivery with
        // the shared order id and payload, then removal from the purchase map. The map is loaded
        // and saved inside the loop, so a purchase with two products does two full load and save
        // cycles.
        for (String sku : purchase.getProducts()) {
            EventRecorder.record(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}), sku);
            EventRecorder.record(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}), purchase.getOrderId());
            saysSchools.deliverProduct(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
            Map purchasesMap = BillingManager.loadPurchases();
            purchasesMap.remove(sku);
            BillingManager.savePurchases(purchasesMap);
        }
    }

    @Override
    public boolean shouldProcess(@NonNull String source, @NonNull Purchase purchase, boolean flag) {
        // A null purchase is logged and still returns true, so the caller goes on as if it should
        // be processed.
        if (purchase == null) {
            saysSchools.logMessage(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44));
            return true;
        }
        // Builds a one-line summary of source, product list and state label for the log below.
        StringBuffer buffer = new StringBuffer().append(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + source
                + StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + purchase.getProducts().toString()
                + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44)
                + stateLabel(purchase.getPurchaseState()) + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
        // The return value is true when the product list is empty or when its first product is not
        // in saysSchools.queuedSkus; only the first product is checked, so products ["a", "b"]
        // with "b" queued still return true.
        saysSchools.logMessage(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44) + buffer.toString());
        // Products listed in subscriptionSkus are not processed here
        return purchase.getProducts().size() <= 0 || !saysSchools.queuedSkus.contains(purchase.getProducts().get(0));
    }

    /**
     * Routes a billing error to the matching handler based on the event type.
     */
    @Override
    public void onError(@NonNull BillingEvent event, BillingResult result, boolean flag, String details) {
        // Logs event name, response code, debug message and details before any routing, so every
        // error is logged even when it is dropped below.
        saysSchools.logMessage(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44) + event.name()
                + StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + result.getResponseCode()
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}) + result.getDebugMessage()
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}) + details);
        // Without an activity on saysSchools only a warning is written and no event handler runs.
        if (saysSchools.activity == null) {
            LogUtil.logWarn(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44),
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
            return;
        }
        // SETUP goes to postErrorReport, SERVICE only writes a warning with the details,
        // PURCHASE_UPDATE goes to reportPurchaseError, QUERY_PURCHASES_FAILED goes to postResult,
        // and every other event is ignored.
        switch (event) {
            case SETUP:
                saysSchools.postErrorReport(result.getResponseCode(), result.getDebugMessage());
                return;
            case SERVICE:
                LogUtil.logWarn(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44),
                        StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + details);
                return;
            case PURCHASE_UPDATE:
                saysSchools.reportPurchaseError(result.getResponseCode(), result.getDebugMessage());
                return;
            case QUERY_PURCHASES_FAILED:
                saysSchools.postResult(result.getResponseCode(), result.getDebugMessage());
                return;
            default:
                return;
        }
    }

    @Override
    public void onPurchaseVerified(Purchase purchase, boolean verified) {
        // Delivers each product like onPurchaseUpdated but leaves the stored purchase map
        // untouched.
        for (String sku : purchase.getProducts()) {
            EventRecorder.record(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}), sku);
            EventRecorder.record(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}), purchase.getOrderId());
            saysSchools.logMessage(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44));
            saysSchools.deliverProduct(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }

    /**
     * Verifies a purchased or pending product and stores it or checks the
     * subscription depending on its product type.
     */
    @Override
    public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean andFailed) {
        // Collects outcome text from whichever branch runs; the final formatted product line is
        // appended at the end and logged.
        StringBuffer buffer = new StringBuffer();
        // An empty product list is reported as error -1 and returns early, which keeps every later
        // get(0) call in range.
        if (purchase.getProducts().size() == 0) {
            saysSchools.reportPurchaseError(-1, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
            return true;
        }
        // Category, id and the rest of the handling come from the first product only; later
        // products in the same purchase are not verified or stored here.
        String productCategory = saysSchools.billingHelper.getProductType(purchase.getProducts().get(0));
        String originalJson = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        String productId = purchase.getProducts().get(0);
        // Both PURCHASED and PENDING enter this branch; any other state goes to the else branch,
        // which reports the raw purchase state as the error code.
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
            // verifyPurchase starts for every purchased or pending purchase before the category
            // branch below; the callback carries the category, purchase, id, JSON and signature.
            saysSchools.billingHelper.verifyPurchase(activityRef, productCategory, productId, new ProductDetailsCallback(this, productCategory, purchase, productId, originalJson, signature));
            // When the category matches, the original JSON is stored under the product id in the
            // purchase map and a PurchaseStateTask is posted with the shared buffer; a failure in
            // loading, saving or posting is reported as error -1 with the exception message.
            if (StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44).equals(productCategory)) {
                try {
                    Map purchasesMap = BillingManager.loadPurchases();
                    purchasesMap.put(productId, originalJson);
                    BillingManager.savePurchases(purchasesMap);
                    activityRef.postTask(new PurchaseStateTask(this, purchase, productId, buffer));
                } catch (Exception e) {
                    saysSchools.reportPurchaseError(-1, e.getMessage());
                    LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44), e.getMessage());
                }
            } else if (StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44).equals(productCategory)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // This branch also requires PURCHASED, so a pending purchase that does not match
                // the first category is only verified through the earlier callback.
                LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44),
                        StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
                EventRecorder.record(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}), productId);
                EventRecorder.record(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}), purchase.getOrderId());
                try {
                    // With no billingHelper an error -1 is reported; otherwise verification uses
                    // saysSchools.publicKey and a PurchaseTokenCallback bound to this purchase.
                    if (saysSchools.billingHelper != null) {
                        saysSchools.billingHelper.verify(saysSchools.publicKey, new PurchaseTokenCallback(this, productId, purchase, originalJson));
                    } else {
                        saysSchools.reportPurchaseError(-1, StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
                    }
                } catch (Exception e2) {
                    saysSchools.reportPurchaseError(-1, e2.getMessage());
                    LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44), e2.getMessage());
                }
            }
        } else {
            buffer.append(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
            saysSchools.reportPurchaseError(purchase.getPurchaseState(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44));
        }
        // Runs on every path past the empty-list check, formatting with the default locale and the
        // first product id; the method returns true whatever the outcome.
        StringBuffer buffer2 = buffer.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44), purchase.getProducts().get(0)));
        saysSchools.logMessage(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + buffer2.toString());
        return true;
    }

    /**
     * Stores the loaded product details for use in the app.
     */
    @Override
    public void onProductDetails(@NonNull String type, @NonNull List<ProductDetails> productDetails, boolean status) {
        // A false status returns silently with nothing logged.
        if (!status) {
            return;
        }
        if (productDetails == null) {
            saysSchools.logMessage(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
            return;
        }
        StringBuffer buffer = new StringBuffer();
        saysSchools.logMessage(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + productDetails.size());
        saysSchools.logMessage(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + productDetails.toString());
        buffer.append(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + type
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
        // Each detail is added to saysSchools in list order; an empty list adds nothing and only
        // the log lines run.
        for (int i = 0; i < productDetails.size(); i++) {
            saysSchools.addProductDetails(productDetails.get(i));
        }
        saysSchools.logMessage(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}) + buffer.toString());
    }

    @Override
    public void onPurchasesQueried(@NonNull List<Purchase> purchases) {
        // Only the count is logged; the queried purchases are not processed in this method.
        if (purchases == null) {
            saysSchools.logMessage(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}));
            return;
        }
        saysSchools.logMessage(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}) + purchases.size());
    }

    @Override
    public void onStatus(@NonNull BillingEvent event, boolean flag) {
        // Logs the event name only; no state changes.
        saysSchools.logMessage(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}) + event.name());
    }

    @Override
    public void onProgress(boolean active) {
        // Sets sessionActive to true whatever the active argument is, then posts ReadyCallback
        // before calling onClientReady with the same activity.
        saysSchools.logMessage(StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
        saysSchools.sessionActive = true;
        activityRef.postTask(new ReadyCallback(this));
        saysSchools.onClientReady(activityRef);
    }
}

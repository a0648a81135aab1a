/*
 * Starts the purchase flow for one SKU, using state shared through saysSchools. Guard checks run
 * in a fixed order. With no activity, it only logs and returns without reporting an error. If
 * billingHelper is missing or no session is active, it reports -1. If a sync is running, it
 * reports -2. After that, the branch depends on which shared list holds the SKU. A purchased SKU
 * is launched directly. A pending SKU first gets a token, then the existing purchases are queried
 * so one can be replaced or a fresh purchase started. A SKU in neither list does nothing.
 */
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

        // The activity check comes first because every later branch needs saysSchools.activity to
        // launch billing screens or switch to the UI thread.
        if (saysSchools.activity == null) {
            LogUtil.logWarn(StringDecoder.decodeTrailing(
                    new byte[0], new byte[0], (byte) 0xC0), StringDecoder.decodeLeading((byte) 0xC0, new byte[0], new byte[0]));

            return;
        }

        if (saysSchools.billingHelper == null || !saysSchools.sessionActive) {
            saysSchools.reportPurchaseError(-1, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0xC0));
            return;
        }

        // Code -2 is used while a sync is in progress, which lets the caller tell "busy, retry
        // later" apart from the -1 setup failures.
        if (saysSchools.syncInProgress) {
            saysSchools.reportPurchaseError(-2, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0xC0));
            return;
        }


        if (saysSchools.billingHelper != null) {
            try {
                // purchasedSkus is checked before pendingSkus, so a SKU in both lists takes the
                // direct launchPurchase path.
                if (saysSchools.purchasedSkus.contains(sku)) {
                    saysSchools.billingHelper.launchPurchase(saysSchools.activity, sku);
                } else if (saysSchools.pendingSkus.contains(sku)) {
                    // verify is given saysSchools.publicKey, and the follow-up purchase query runs
                    // only after its success callback.
                    saysSchools.billingHelper.verify(
                            saysSchools.publicKey, new TokenCallback() {
                                @Override
                                public void onError(String errorMsg) {
                                    LogUtil.logWarn(StringDecoder.decodeTrailing(new byte[0],
                                            new byte[0], (byte) 0x2C),
                                            StringDecoder.decodeLeading((byte) 0x2C, new byte[0], new byte[0])
                                                    + errorMsg);
                                    // A failed token request inside this flow is reported as -2,
                                    // unlike the -1 used for setup failures above.
                                    saysSchools.reportPurchaseError(-2,
                                            StringDecoder.decodeSeeded(new byte[0], (byte) 0x2C, new byte[0]));
                                }

                                @Override
                                public void onSuccess(String token) {
                                    // The new token goes into the shared field before the purchase
                                    // query, so other code reading saysSchools.cachedToken sees
                                    // it.
                                    saysSchools.cachedToken = token;
                                    LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[0],
                                            new byte[0], (byte) 0x2C),
                                            StringDecoder.decodeTrailing(new byte[0],
                                                    new byte[0], (byte) 0x2C) + saysSchools.cachedToken);

                                    // A false return from queryPurchasesAsync is treated as "query
                                    // not started", and a new purchase is launched at once. On
                                    // true, the listener below decides later.
                                    if (!saysSchools.billingHelper.queryPurchasesAsync(
                                            saysSchools.activity, new PurchasesResponseListener() {
                                                @Override
                                                public void onQueryPurchasesResponse(
                                                        @NonNull BillingResult billingResult,
                                                        @NonNull List<Purchase> purchases) {
                                                    // The query result may arrive off the main thread,
                                                    // so the launch step is posted to the activity's UI
                                                    // thread before any billing screen opens.
                                                    saysSchools.activity.runOnUiThread(
                                                            new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Only the first returned purchase is replaced. For
                                                                    // example, with two existing purchases,
                                                                    // purchases.get(0) is replaced and the second is
                                                                    // ignored. An empty or null list starts a new
                                                                    // purchase.
                                                                    if (purchases != null && purchases.size() > 0) {
                                                                        saysSchools.billingHelper.replacePurchase(
                                                                                saysSchools.activity, purchases.get(0), sku);
                                                                    } else {
                                                                        saysSchools.billingHelper.launchNewPurchase(saysSchools.activity, sku);
                                                                    }
                                                                }
                                                            });
                                                }
                                            })) {
                                        saysSchools.billingHelper.launchNewPurchase(saysSchools.activity, sku);
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                // Exceptions thrown while this method runs are reported as -1 with their message,
                // then logged.
                saysSchools.reportPurchaseError(-1, e.getMessage());
                LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0xC0), e.getMessage());
            }
        }
    }
}

/*
 * Bridges the Play Billing library to the rest of the app through static state and static methods.
 * Public entry points such as initSdk, startSync, restorePurchases, saveUrl, saveItem and
 * queryPurchaseSku check for a stored activity and for sdkReady, which isPlayServicesAvailable
 * sets, and then run a task on the UI thread. Results flow back by wrapping a response code and
 * message in a task handed to the stored activity's postTask. processPurchase replays a saved
 * purchase JSON: it rewrites the product id, builds a Purchase, and either records it as owned or
 * sends it to verifyPurchase. initSdk must run before any post helper, and shutdown disconnects
 * the billing helper and drops the SKU lists.
 */
package app.pay.purchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import mivoTo.newspaperStra.meansBirthBu.impressiveHouCa;
import mivoTo.newspaperStra.meansBirthBu.prCourtsCom;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.util.logging.StringUtils;
import forMet.raldeNor.dreAssociationUni.cache.FileCrypto;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NamingConventionWarning")
public class saysSchools {

    private static final boolean ENABLE_LOGS = true;
    private static final boolean ENABLE_TRACE = true;
    /**
     * This class only clears it, in connectBilling, just before the billing connection is started.
     */
    static boolean connectRequested;
    /**
     * This class only clears it, in queryProductDetails, before product details are requested.
     */
    static boolean subscriptionFlowDone;
    static BillingResult billingResult;
    static CountDownLatch setupLatch;
    /**
     * Within this class, only initSdk assigns it, from the current activity. The post helpers call
     * postTask on it without a null check, so initSdk must have stored an activity first.
     */
    static prCourtsCom activity;
    static BillingManager billingHelper;
    private static final String TAG = StringDecoder.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -99);
    private static final String MESSAGE_A = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99);
    private static final String MESSAGE_B = StringDecoder.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -99);
    private static final String MESSAGE_C = StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
            new byte[]{});
    private static final String MESSAGE_D = StringDecoder.decodeSeeded(new byte[]{}, (byte) -99, new byte[]{});
    static boolean restoreStarted = false;
    /**
     * Set to true only by isPlayServicesAvailable and never reset here, not even by shutdown.
     * Every public entry point that checks it refuses to run until it is true.
     */
    private static boolean sdkReady = false;
    /**
     * Guards startSync against starting a second run. Within this class, only shutdown clears it
     * again.
     */
    static boolean syncInProgress = false;
    static List<String> purchasedSkus = new ArrayList<>();
    static List<String> queuedSkus = new ArrayList<>();
    static List<String> pendingSkus = new ArrayList<>();
    /**
     * processPurchase fills this with the products of a saved purchase whose time value is still
     * ahead. checkPendingState treats an empty list as nothing owned.
     */
    static List<String> ownedProducts = new ArrayList<>();
    static String lastJson = "";
    /**
     * Passed to billingHelper.verify as the key, and this class itself never assigns it.
     */
    static String publicKey = "";
    static boolean setupDone = false;
    /**
     * Set by processPurchase when there is no saved purchase JSON, and read by checkPendingState.
     */
    static boolean restoreDone = false;
    static boolean sessionActive = false;
    static String cachedToken;

    /**
     * Each post helper like this one wraps its arguments in a task object and passes it to the
     * stored activity's postTask. The helper does no work itself, and it needs activity to be
     * non-null.
     */
    static void reportPurchase(Purchase purchase) {
        activity.postTask(new PurchaseReporter(purchase));
    }

    private static void reportHistory(PurchaseHistoryRecord purchase) {
        activity.postTask(new PurchaseHistoryTask(purchase));
    }

    static void processPurchase(prCourtsCom activity) {
        logMessage(StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                new byte[]{}));
        // This is the saved purchase JSON that the method replays. An empty value skips to the
        // else branch, which finishes the restore without a purchase.
        String data = BillingManager.savedPurchaseJson();
        if (!StringUtils.isEmpty(data)) {
            JSONObject json = null;
            try {
                json = new JSONObject(data);
                // The product id with its trailing part cut off by stripSuffix is written back
                // into the JSON before the Purchase is built from it.
                String productId = stripSuffix(json);
                json.put(StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                        new byte[]{}), productId);
                LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99, new byte[]{}) + json.toString());
                // The Purchase is built from the rewritten JSON with no signature text, whereas
                // parsePurchaseJson passes the caller's signature.
                Purchase purchase = new Purchase(json.toString(), "");
                // When isExpired returns true, the products are recorded as owned and logged, and
                // verification is skipped entirely.
                if (isExpired(json)) {
                    ownedProducts.addAll(purchase.getProducts());
                    postPurchaseLog(purchase, data);
                    return;
                }
                LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) -99) + purchase.getProducts().size());
                // Only the first product id goes on to verification. A purchase with no products
                // ends as a -1 result instead.
                if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                    postResult(-1, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                            new byte[]{}));
                } else {
                    String productId2 = purchase.getProducts().get(0);
                    verifyPurchase(activity, purchase, productId2, purchase.getOriginalJson());
                }
            } catch (JSONException ex) {
                LogUtil.logDebug(TAG, ex.getMessage());
            }
        } else {
            // With no saved purchase, the restore is marked finished and checkPendingState decides
            // whether to report that nothing is owned.
            restoreDone = true;
            checkPendingState();
        }
    }

    static void checkPendingState() {
        LogUtil.logWarn(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                new byte[]{}) + restoreDone);
        LogUtil.logWarn(TAG, StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -99) + setupDone);
        LogUtil.logWarn(TAG, StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -99) + ownedProducts.size());
        // Reports -1 only when restore and setup have both finished and nothing was recorded. For
        // example, restoreDone true, setupDone true and an ownedProducts size of 0 post the
        // result, while a size of 1 posts nothing.
        if (restoreDone) {
            if (setupDone && ownedProducts.size() == 0) {
                postResult(-1, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99));
            }
        }
    }

    static void postSetup() {
        activity.postTask(new SetupTask());
    }

    static void connectBilling(prCourtsCom activity) {
        connectRequested = false;
        logMessage(StringDecoder.decodeLeading((byte) -99,
                new byte[]{},
                new byte[]{}));
        // A fresh ProductDetailsCallback2 receives the outcome of this connect call.
        billingHelper.connect(activity, new ProductDetailsCallback2());
    }

    static void postErrorReport(int responseCode, String debugMessage) {
        activity.postTask(new ErrorReporter(debugMessage, responseCode));
    }

    /**
     * The activity parameter shadows the static field, so the null check and the callback below
     * use the passed activity, not the stored one.
     */
    static void onClientReady(prCourtsCom activity) {
        if(activity == null) {
            LogUtil.logWarn(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                    new byte[]{}));
            return;
        }
        // When queryPurchases returns false, only a verbose line is logged and no result is
        // posted, unlike querySubscriptionPurchases, which posts -1.
        if(!billingHelper.queryPurchases(activity, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                // The purchases list is handed to processPurchases on the passed activity's UI
                // thread, together with the product type that the helper reports for that
                // activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        billingHelper.processPurchases(billingHelper.getProductType(activity),
                                StringDecoder.decodeLeading((byte) 81, new byte[]{},
                                new byte[]{}), purchases);
                        if (purchases.size() == 0) {
                            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[]{}, (byte) 81,
                                    new byte[]{}),
                                    StringDecoder.decodeLeading((byte) 81,
                                    new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.logVerbose(StringDecoder.decodeSeeded(new byte[]{}, (byte) 81,
                                    new byte[]{}),
                                    StringDecoder.decodeLeading((byte) 81,
                                    new byte[]{},
                                    new byte[]{})
                                    + purchases.size() + StringDecoder.decodeSeeded(new byte[]{}, (byte) 81,
                                    new byte[]{}));
                        }
                    }
                });
            }
        })) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -99,
                    new byte[]{},
                    new byte[]{}));
        }
    }

    static native void caAfDiv(int responseCode, String debugMessage);

    public static void initSdk() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -99));
        // The activity is stored before the sdkReady check, so even a refused call leaves it set,
        // and postErrorReport below relies on that.
        activity = (prCourtsCom)impressiveHouCa.currentActivity();
        if(activity == null) {
            LogUtil.logWarn(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                    new byte[]{}));
            return;
        }
        if (!sdkReady) {
            postErrorReport(-1, StringDecoder.decodeLeading((byte) -99,
                    new byte[]{},
                    new byte[]{}));
            return;
        }
        // If the current activity is null, the method only logs and returns, and no error is
        // reported.
        activity.runOnUiThread(new SdkInitTask());
    }

    static native void civilizationCompleted(int responseCode, String debugMessage);

    static String decryptedAssetPath(Activity activity) {
        String assetsPath = siteGrow.certainHandPhilosophy(activity);
        // A fixed suffix is appended to the assets path, and FileCrypto resolves that path to a
        // directory before decrypting the asset for this activity.
        String cacheDirPath = assetsPath + StringDecoder.decodeLeading((byte) -99, new byte[]{},
                new byte[]{});
        return FileCrypto.decryptAsset(activity, FileCrypto.resolveSecureDir(cacheDirPath));
    }

    static void querySubscriptionPurchases(prCourtsCom activity) {
        // A false return from queryPurchasesAsync means the query was not started, so a -1 result
        // is posted at once. Otherwise PurchasesQueryListener receives the outcome.
        if (!billingHelper.queryPurchasesAsync(activity, new PurchasesQueryListener())) {
            postResult(-1, StringDecoder.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -99));
        }
    }

    static native void downtownDavidDec(int responseCode, String debugMessage);

    static native void fallenDemocratsRussian(int responseCode, String debugMessage);

    static void postLog(int responseCode, String message) {
        activity.postTask(new LogTask(message, responseCode));
    }

    static void postReport(int responseCode, String message) {
        activity.postTask(new ReportTask(message, responseCode));
    }

    static void notifyResult(int responseCode, String message) {
        activity.postTask(new LogRunnable(message, responseCode));
    }

    public static boolean isPlayServicesAvailable(prCourtsCom activity) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        // Any code other than ConnectionResult.SUCCESS, such as SERVICE_MISSING or
        // SERVICE_VERSION_UPDATE_REQUIRED, returns false and leaves sdkReady as it was.
        if (resultCode != ConnectionResult.SUCCESS) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -99,
                    new byte[]{},
                    new byte[]{}));
            return false;
        }
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99));
        sdkReady = true;
        return true;
    }

    static void queryProductDetails(prCourtsCom activity) {
        // The flag is cleared before the request so that ProductDetailsListener starts from a
        // not-done state.
        subscriptionFlowDone = false;
        logMessage(StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -99));
        billingHelper.queryProductDetails(activity, new ProductDetailsListener());
    }

    public static void placeholderStart() {
    }

    static native void liHill(int responseCode, String debugMessage);

    static native void livEmot();

    static native void logiCatch();

    static native void metInformed(String sku, String base64decodedJson, String signature, String purchaseToken, String orderId);

    public static void parsePurchaseJson(String jsonPurchaseInfo, String signature) throws JSONException {
        // These two guards only log. No result is posted, so a caller gets no callback when the
        // SDK is not ready or no activity is stored.
        if (!sdkReady) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                    new byte[]{}));
            return;
        }
        if (activity == null) {
            LogUtil.logInfo(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                    (byte) -99));
            return;
        }

        // Everything from parsing through building the Purchase is caught below and turned into a
        // -1 notifyResult carrying the exception message.
        try {
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99, new byte[]{}) + jsonPurchaseInfo);
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99) + signature);

            JSONObject json = new JSONObject(jsonPurchaseInfo);
            String productId = stripSuffix(json);
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -99,
                    new byte[]{},
                    new byte[]{}) + productId);
            json.put(StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                    new byte[]{}), productId);

            Purchase purchase = new Purchase(json.toString(), signature);
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -99,
                    new byte[]{},
                    new byte[]{}) + purchase.getProducts().toString());
            // A purchase with no products is reported as -1. Otherwise PurchaseHandler receives
            // both the Purchase and the rewritten JSON on the UI thread.
            if (purchase.getProducts().size() == 0) {
                notifyResult(-1, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                        new byte[]{}));
            } else {
                activity.runOnUiThread(new PurchaseHandler(purchase, json));
            }
        } catch (Exception ex) {
            notifyResult(-1, ex.getMessage());
            LogUtil.logDebug(TAG, ex.getMessage());
        }
    }

    static void logMessage(String message) {
        // The format string receives two arguments, the timestamp first and the message second,
        // formatted with the device's default locale.
        String logMessage = String.format(Locale.getDefault(), StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -99), timestamp(), message);
        LogUtil.logDebug(TAG, logMessage);
    }

    public static void startSync() {
        if(activity == null) {
            LogUtil.logWarn(TAG, StringDecoder.decodeLeading((byte) -99,
                    new byte[]{},
                    new byte[]{}));
            return;
        }
        if (!sdkReady) {
            postLog(-1, StringDecoder.decodeSeeded(new byte[]{},
                    (byte) -99, new byte[]{}));
            return;
        }
        // A second call while a sync is running is refused with only a warning, because the flag
        // stays true until shutdown clears it.
        if (syncInProgress) {
            LogUtil.logWarn(TAG, StringDecoder.decodeLeading((byte) -99,
                    new byte[]{},
                    new byte[]{}));
            return;
        }

        // The flag is set before the task is posted, so a call that arrives before SyncRunnable
        // runs is already rejected.
        syncInProgress = true;
        LogUtil.logWarn(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                new byte[]{}));

        activity.runOnUiThread(new SyncRunnable());
    }

    private static String timestamp() {
        Date date_now = new Date();
        // A new SimpleDateFormat is built on each call with the default locale. No instance is
        // shared across threads, which matters because SimpleDateFormat is not thread-safe.
        SimpleDateFormat date_format = new SimpleDateFormat(StringDecoder.decodeSeeded(new byte[]{}, (byte) -99, new byte[]{}));
        return date_format.format(date_now);
    }

    static native void offiMinister(String skuData, String productId, String searchedId);

    static void deliverProduct(String skuId, String signature, String purchaseToken) {
        // The SKU id, signature and purchase token go to the task constructor in the same order as
        // they were received.
        activity.postTask(new MinisterNotifyTask(skuId, signature, purchaseToken));
    }
    public static void placeholderStop() {
    }

    static native void popeBi(String productId, String formattedPrice, String priceCurrency, String priceAmountMicros);

    static void addProductDetails(ProductDetails productDetails) {
        activity.postTask(new ProductPriceTask(productDetails));
    }

    public static void restorePurchases() {
        LogUtil.logWarn(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                (byte) -99));
        if(activity == null) {
            LogUtil.logWarn(TAG, StringDecoder.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -99));
            return;
        }
        // When the SDK is not ready, the caller gets a -1 result through postResult. A missing
        // activity, checked above, only produces a warning.
        if (!sdkReady) {
            postResult(-1, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                    new byte[]{}));
            return;
        }
        activity.runOnUiThread(new RestoreTask());
    }

    static native void religiousTo();

    /**
     * Hands the purchase to the billing helper for verification.
     * @param purchase the {@link Purchase} to verify.
     */
    static void verifyPurchase(prCourtsCom activity, Purchase purchase, String skuId, String originalJson) {
        // A missing billingHelper and any exception thrown by verify both end as a -1 result
        // through postResult. VerifyCallback receives the activity, the product id, the purchase
        // and its original JSON.
        LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                new byte[]{}));
        try {
            if(billingHelper != null) {
                billingHelper.verify(publicKey, new VerifyCallback(activity, skuId, purchase, originalJson));
            } else {
                postResult(-1, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                        new byte[]{}));
            }
        } catch (Exception ex) {
            postResult(-1, ex.getMessage());
            LogUtil.logDebug(TAG, ex.getMessage());
        }

    }

    static void postPurchaseLog(Purchase purchase, String purchaseJson) {
        activity.postTask(new PurchaseLogTask(purchase, purchaseJson));
    }

    public static void saveUrl(String url) {
        if(activity == null) {
            LogUtil.logWarn(TAG, StringDecoder.decodeLeading((byte) -99,
                    new byte[]{},
                    new byte[]{}));
            return;
        }
        // When the SDK is not ready, the caller gets a -1 result through postReport. A missing
        // activity is only logged, and SaveTask receives the url unchanged.
        if (!sdkReady) {
            postReport(-1, StringDecoder.decodeSeeded(new byte[]{},
                    (byte) -99, new byte[]{}));
            return;
        }
        LogUtil.logWarn(TAG, StringDecoder.decodeLeading((byte) -99,
                new byte[]{},
                new byte[]{}));
        activity.runOnUiThread(new SaveTask(url));
    }

    static native void thGir(int responseCode, String message);

    /**
     * Activity results are not handled here; always returns false.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static void saveItem(String id) {
        if(activity == null) {
            LogUtil.logWarn(TAG, StringDecoder.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -99));
            return;
        }
        // This follows the same guard order as saveUrl: a missing activity is only logged, and a
        // not-ready SDK is reported through postReport.
        if (!sdkReady) {
            postReport(-1, StringDecoder.decodeSeeded(new byte[]{},
                    (byte) -99, new byte[]{}));
            return;
        }
        LogUtil.logWarn(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99));
        activity.runOnUiThread(new ItemSaveTask(id));
    }
    public static boolean queryPurchaseSku(String sku, String method) {
        // Here sdkReady is checked before activity. A return of true only means
        // QueryPurchaseRunnable was queued, not that the SKU was found or purchased.
        if (!sdkReady) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99));
            return false;
        }
        if(activity == null) {
            LogUtil.logWarn(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                    new byte[]{}));
            return false;
        }
        LogUtil.logWarn(TAG, StringDecoder.decodeLeading((byte) -99,
                new byte[]{},
                new byte[]{}));
        activity.runOnUiThread(new QueryPurchaseRunnable(sku));
        return true;
    }

    public static void shutdown() {
        LogUtil.logWarn(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -99, new byte[]{}));
        if(billingHelper != null) {
            try {
                // Disconnecting needs an activity, so with none stored it is skipped.
                // clearInstance below still runs, even when disconnect throws, because the
                // exception is caught.
                if(activity == null) LogUtil.logWarn(TAG, StringDecoder.decodeLeading((byte) -99,
                        new byte[]{},
                        new byte[]{}));
                else billingHelper.disconnect(activity);
            } catch (Exception ex) {
                LogUtil.logDebug(TAG, ex.getMessage());
            }
            BillingManager.clearInstance();
        }
        // Each list is emptied and then set to null, so after shutdown these three fields are null
        // until something assigns them again.
        if(purchasedSkus != null) {
            purchasedSkus.clear();
            purchasedSkus = null;
        }
        if(pendingSkus != null) {
            pendingSkus.clear();
            pendingSkus = null;
        }
        if(queuedSkus != null) {
            queuedSkus.clear();
            queuedSkus = null;
        }
        // Only these three flags are reset. sdkReady, setupDone, restoreDone, connectRequested and
        // ownedProducts keep their values.
        restoreStarted = false;
        syncInProgress = false;
        sessionActive = false;
    }

    static void reportPurchaseError(int responseCode, String message) {
        activity.postTask(new WarningReporter(message, responseCode));
    }

    static void postResult(int responseCode, String message) {
        activity.postTask(new ResultReportTask(message, responseCode));
    }

    // True while the stored time value still lies after the current time.
    static boolean isExpired(JSONObject object) {
        // optString returns an empty string for a missing key, so a purchase without this field
        // counts as false.
        String expiryTimeMillis = object.optString(StringDecoder.decodeLeading((byte) -99,
                new byte[]{},
                new byte[]{}));
        if (StringUtils.isEmpty(expiryTimeMillis)) return false;
        long now = System.currentTimeMillis();
        // Long.parseLong throws NumberFormatException when the value is not a plain decimal long,
        // and this method does not catch it.
        long expires = Long.parseLong(object.optString(StringDecoder.decodeLeading((byte) -99,
                new byte[]{},
                new byte[]{})));
        LogUtil.logDebug(TAG, StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -99) + now + StringDecoder.decodeLeading((byte) -99,
                new byte[]{}, new byte[]{}) + expires);
        // For example, now 1000 and expires 2000 gives true, now 3000 gives false, and equal
        // values give false.
        return now < expires;
    }

    static void queryInAppPurchases(prCourtsCom activity) {
        // If the query cannot be started, the saved purchase JSON is replayed through
        // processPurchase instead.
        if(!billingHelper.queryPurchases(activity, new PurchasesResponseAdapter(activity))) {
            processPurchase(activity);
        }
    }

    static String stripSuffix(JSONObject json) {
        String value = json.optString(StringDecoder.decodeSeeded(new byte[]{},
                (byte) -99, new byte[]{}));
        String result;
        // The value is cut at the last occurrence of the separator, not the first. For example, a
        // separator first found at index 5 keeps characters 0 to 4, and with no separator the
        // whole value, or an empty string for a missing key, is returned.
        if(value.lastIndexOf(StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                new byte[]{})) > -1) result = value.substring(0, value.lastIndexOf(StringDecoder.decodeSeeded(new byte[]{}, (byte) -99,
                new byte[]{})));
        else result = value;
        return result;
    }

    static void finishPurchase() {
        // LogCatchTask is posted like the other helpers, and this method passes it no arguments.
        activity.postTask(new LogCatchTask());
    }
}

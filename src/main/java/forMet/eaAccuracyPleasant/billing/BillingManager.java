/*
 * Wraps the Play Billing client. Listeners registered through Builder.withListener go into a
 * static list, and build creates the manager, which makes the shared BillingClient with its
 * PurchaseUpdateListener and starts the connection at once. Product queries, purchase launches,
 * acknowledgement and consumption are handed to task and listener classes that call back into this
 * manager, and processPurchases sends results to every registered callback. Purchase maps and one
 * purchase JSON record are kept as JSON strings through RemoteConfig, and server verification goes
 * out over HttpClient.
 */
package forMet.eaAccuracyPleasant.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.net.http.TextResponseListener;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.eaAccuracyPleasant.util.http.HttpClient;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager {
    private static final String TAG = BillingManager.class.getSimpleName();
    // the product types, hidden as where ProductQueryTask compares them
    static final String INAPP = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -98);
    /**
     * getProductType(String) picks this type for ids in subscriptionIds and INAPP for all others.
     */
    static final String SUBS = StringDecoder.decodeKeyFirst((byte) -98, new byte[]{}, new byte[]{});
    /**
     * The key handed to siteGrow.fieldLibe to get the start of the verify URL.
     */
    private static final String KEY_VERIFY_URL = "verify_url";
    /**
     * RemoteConfig keys for the purchase map, the pending map and the last purchase JSON.
     */
    private static final String PURCHASES_KEY = "billing_purchases";
    private static final String PENDING_PURCHASES_KEY = "billing_pending_purchases";
    private static final String PURCHASE_JSON_KEY = "billing_purchase_json";
    private static final Gson gson = new Gson();

    /**
     * Shared by all instances. Each new BillingManager replaces it and clearInstance sets it to
     * null; queryPurchases, queryPurchasesAsync and disconnect check for null.
     */
    static BillingClient billingClient;
    /**
     * Static, so callbacks from every builder call pile up until clearInstance. processPurchases
     * and failed launches reach each of them.
     */
    static final List<BillingCallback> callbacks = new ArrayList<>();
    static List<String> productIds = new ArrayList<>();
    /**
     * The ids that getProductType(String) treats as subscriptions; set by registerPendingSkus.
     */
    static List<String> subscriptionIds = new ArrayList<>();
    static boolean loggingEnabled = false;
    static boolean autoAcknowledge = false;
    static boolean ignoreUpdates = false;

    /**
     * Registered with the BillingClient as its purchases listener; its productType is set before
     * the client is built.
     */
    final PurchaseUpdateListener purchaseUpdateListener;

    BillingManager(Activity activity) {
        purchaseUpdateListener = new PurchaseUpdateListener(this);
        purchaseUpdateListener.productType = getProductType(activity);
        billingClient = BillingClient.newBuilder(activity).setListener(purchaseUpdateListener).enablePendingPurchases().build();
        // startConnection returns at once; BillingSetupListener receives the setup outcome later.
        billingClient.startConnection(new BillingSetupListener(this, purchaseUpdateListener.productType));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder withListener(Activity activity, BillingCallback callback) {
            // The callback's productType comes from getProductType(Activity), and processPurchases
            // and launchOrFail compare against it.
            callback.productType = getProductType(activity);
            callbacks.add(callback);
            return this;
        }

        public BillingManager build(Activity activity) {
            return new BillingManager(activity);
        }
    }

    public static void clearInstance() {
        // Drops every registered callback and forgets the client without ending its connection.
        // Call disconnect first, because once the client is null disconnect does nothing.
        callbacks.clear();
        billingClient = null;
    }

    static void log(String message) {
        // Debug logging stays off until setDebugMode(true) is called.
        if (loggingEnabled) LogUtil.logDebug(TAG, message);
    }

    public static void setDebugMode(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setAutoConsume(boolean enabled) {
        autoAcknowledge = enabled;
    }

    public static List<String> loadProductIds(String key) {
        // Reads a JSON string array from RemoteConfig. Gson returns null for an empty stored
        // value, so an empty list is returned in that case.
        List<String> ids = gson.fromJson(RemoteConfig.getString(key, ""), new StringListTypeToken().getType());
        return ids == null ? new ArrayList<String>() : ids;
    }

    public static void storeValues(String key, List<String> values) {
        // Serializes the list to JSON and passes it to RemoteConfig.hasString under the key, in
        // the same form loadProductIds reads back.
        RemoteConfig.hasString(key, gson.toJson(values));
    }

    public static void registerPurchasedSkus(List<String> skus) {
        // Replaces the list reference rather than copying it, so later changes to the caller's
        // list show through.
        productIds = skus;
    }

    public static void registerPendingSkus(List<String> skus) {
        // These become subscriptionIds, so getProductType(String) treats each of them as a
        // subscription.
        subscriptionIds = skus;
    }

    private static Map<String, String> loadMap(String key) {
        // The anonymous TypeToken subclass keeps the HashMap<String, String> type available to
        // Gson at runtime; when nothing is stored, an empty map is returned.
        Map<String, String> map = gson.fromJson(RemoteConfig.getString(key, ""), new TypeToken<HashMap<String, String>>() {}.getType());
        return map == null ? new HashMap<String, String>() : map;
    }

    public static Map<String, String> loadPurchases() {
        return loadMap(PURCHASES_KEY);
    }

    public static void savePurchases(Map<String, String> purchases) {
        RemoteConfig.hasString(PURCHASES_KEY, gson.toJson(purchases));
    }

    /**
     * Same handling as loadPurchases, under the pending key.
     */
    public static Map<String, String> getPendingPurchases() {
        return loadMap(PENDING_PURCHASES_KEY);
    }

    public static void savePendingPurchases(Map<String, String> purchases) {
        RemoteConfig.hasString(PENDING_PURCHASES_KEY, gson.toJson(purchases));
    }

    public static String savedPurchaseJson() {
        return RemoteConfig.getString(PURCHASE_JSON_KEY, "");
    }

    public static void saveRecord(String purchaseJson) {
        RemoteConfig.hasString(PURCHASE_JSON_KEY, purchaseJson);
    }

    /**
     * Copies every key of source into target, overwriting keys they share, and returns target
     * itself. Example: {a:1, b:2} merged with {b:3} gives {a:1, b:3}.
     */
    public static JSONObject mergeJson(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
        return target;
    }

    public static void verifyOnServer(Activity activity, String sku, String purchaseToken, String accessToken,
                                      TextResponseListener listener) throws IOException {
        // The URL is the base, then the package name, '/', the SKU, '/', the token, then the
        // access token as a query parameter. The response text reaches the listener
        // asynchronously.
        HttpClient.getTextAsync(siteGrow.fieldLibe(KEY_VERIFY_URL, activity) + activity.getPackageName() + '/' + sku + '/' + purchaseToken
                + "?access_token=" + accessToken, listener);
    }

    public static String getProductType(Activity activity) {
        // Ignores the activity and always returns INAPP, so every callback and launch flow set
        // through it is tagged in-app.
        return INAPP;
    }

    public String getProductType(String productId) {
        // Decides the type only from the registered subscription ids.
        return subscriptionIds.contains(productId) ? SUBS : INAPP;
    }

    public void connect(Activity activity, BillingCallback callback) {
        // Runs the query task directly on the caller's thread instead of posting it;
        // queryProductDetails does the same for subscriptions.
        new QueryProductsTask(this, callback, INAPP).run();
    }

    public void queryProductDetails(Activity activity, BillingCallback callback) {
        new QueryProductsTask(this, callback, SUBS).run();
    }

    void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
    }

    public boolean queryPurchases(Activity activity, PurchasesResponseListener listener) {
        // Returns false without querying when there is no client, and true once the in-app query
        // is sent; results reach the listener later.
        if (billingClient == null) return false;
        queryPurchasesAsync(INAPP, listener);
        return true;
    }

    public boolean queryPurchasesAsync(Activity activity, PurchasesResponseListener listener) {
        if (billingClient == null) return false;
        // The same check, for subscriptions; this public overload and the package-private one
        // differ only by the Activity argument.
        queryPurchasesAsync(SUBS, listener);
        return true;
    }

    /**
     * Each callback first gets the whole list. It then gets onPurchase for each purchase that is
     * PURCHASED and that its shouldProcess accepts, where shouldProcess is told whether the
     * callback's type matches the queried type. Example: with two callbacks and three purchases,
     * one of them pending, each callback gets the list once and onPurchase at most twice.
     */
    public void processPurchases(String productType, String source, List<Purchase> purchases) {
        log(source + purchases);
        for (BillingCallback callback : callbacks) {
            callback.onPurchasesQueried(purchases);
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && callback.shouldProcess(source, purchase, callback.productType.equals(productType))) {
                    callback.onPurchase(purchase);
                }
            }
        }
    }

    public void handlePurchase(Activity activity, Purchase purchase) {
        // Uses the three-argument form with no offer token.
        handlePurchase(activity, purchase, null);
    }

    void handlePurchase(Activity activity, Purchase purchase, String offerToken) {
        log(purchase.getProducts() + " " + offerToken);
        // Acknowledges under the activity's product type, whatever the purchase is; the offer
        // token is only logged.
        acknowledgePurchase(getProductType(activity), purchase);
    }

    public void handleOwnedPurchase(Activity activity, Purchase purchase) {
        // Owned purchases are consumed rather than acknowledged, and the outcome goes to
        // ConsumeResponseListener2.
        consumePurchase(getProductType(activity), purchase);
    }

    void acknowledgePurchase(String productType, Purchase purchase) {
        // Only the purchase token is sent; AcknowledgeResponseListener gets the type and the
        // purchase so it can report the result.
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new AcknowledgeResponseListener(this, productType, purchase));
    }

    void consumePurchase(String productType, Purchase purchase) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new ConsumeResponseListener2(this, productType, purchase));
    }

    void clearCache(String productType) {
        log(productType);
    }

    void refreshPending(String productType) {
        log(productType + getPendingPurchases().size());
    }

    public void launchPurchase(Activity activity, String sku) {
        // Looks the SKU up as in-app. If details come back, PurchaseFlowListener starts the
        // purchase flow; if none come back, the wrapper reports a failure.
        new SingleProductQueryTask(this, sku, INAPP,
                launchOrFail(new PurchaseFlowListener(this, INAPP, activity, getProductType(activity)), getProductType(activity))).run();
    }

    public void launchNewPurchase(Activity activity, String sku) {
        // Same as launchPurchase, but the SKU is looked up as a subscription.
        new SingleProductQueryTask(this, sku, SUBS,
                launchOrFail(new PurchaseFlowListener(this, SUBS, activity, getProductType(activity)), getProductType(activity))).run();
    }

    public void replacePurchase(Activity activity, Purchase purchase, String sku) {
        // Looks the new SKU up as a subscription and lets SubscriptionUpdateListener replace the
        // given purchase with it.
        new SingleProductQueryTask(this, sku, SUBS,
                launchOrFail(new SubscriptionUpdateListener(this, purchase, activity, getProductType(activity)), getProductType(activity))).run();
    }

    // The launch flows return silently without product details; the buyer is told the purchase failed.
    private ProductDetailsResponseListener launchOrFail(final ProductDetailsResponseListener flow, final String productType) {
        return new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result) {
                // A null or empty details list counts as no product.
                if (result.getProductDetailsList() != null && !result.getProductDetailsList().isEmpty()) {
                    flow.onProductDetailsResponse(billingResult, result);
                    return;
                }
                // Keeps the library's own error when the response already failed; an OK response
                // with no product becomes ITEM_UNAVAILABLE, so callbacks never see OK here.
                // Example: OK with an empty list becomes ITEM_UNAVAILABLE, while
                // SERVICE_DISCONNECTED is passed through as it is.
                BillingResult failure = billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK ? billingResult
                        : BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build();
                for (BillingCallback callback : callbacks) {
                    // Every callback hears the failure; the flag tells it whether its productType
                    // matches the flow's type.
                    callback.onError(BillingEvent.PURCHASE_UPDATE, failure, callback.productType.equals(productType), null);
                }
            }
        };
    }

    public void verifyPurchase(Activity activity, String productType, String productId, ProductDetailsResponseListener listener) {
        // The caller supplies both the type and the listener, so the launch methods' failure
        // wrapper does not apply.
        new SingleProductQueryTask(this, productId, productType, listener).run();
    }

    public void verify(String credentialsJson, TokenCallback callback) {
        // AccessTokenFetcher runs on a new thread for each call, so this method returns at once.
        new Thread(new AccessTokenFetcher(this, credentialsJson, callback)).start();
    }

    public void disconnect(Activity activity) {
        // Does nothing when there is no client; after endConnection the static client reference is
        // still set.
        if (billingClient != null) billingClient.endConnection();
    }
}

/*
 * Tests BillingManager against PaidClient, a BillingClient subclass that answers every call with
 * an OK result posted to the main looper. usePaidStore puts the paid client in the static
 * billingClient after the manager is built. It wires the client to the manager's
 * purchaseUpdateListener, so launched purchases come back by the manager's usual update path. Each
 * test idles the main looper to deliver the posted answers, and tearDown clears the manager
 * singleton so the next test builds a new one.
 */
package forMet.eaAccuracyPleasant.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /** The store answering paid, for the tests only: it owns one purchase of "coins" and keeps the types it is asked for. */
    public static class PaidClient extends BillingClient {
        /**
         * Holds the product types in the order queryPurchasesAsync was called; the setup test
         * reads it.
         */
        public final List<String> queriedTypes = new ArrayList<>();

        PaidClient(Context context, PurchasesUpdatedListener listener) {
            super(context, listener);
        }

        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        }

        private static Purchase purchase(String id) {
            try {
                // Builds a purchase from JSON with a fixed order id, token tok1 and purchase state
                // 1. The constructor declares a checked exception, which is rethrown as
                // AssertionError so that a bad fixture fails the test.
                return new Purchase("{\"productId\":\"" + id + "\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"tok1\",\"purchaseState\":1}", "sig");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
            queriedTypes.add(params.getProductType());
            // Every purchase query, whatever its type, gets back the one coins purchase.
            post(() -> listener.onQueryPurchasesResponse(ok(), Collections.singletonList(purchase("coins"))));
        }

        @Override
        public void queryProductDetailsAsync(final QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
            // Only the first requested product is answered. Its details carry a one-time offer and
            // one subscription offer, which share the price 990000 micros, shown as $0.99.
            String id = params.getProductList().get(0).getProductId();
            ProductDetails.PricingPhase price = new ProductDetails.PricingPhase(990000, "USD", "$0.99");
            final ProductDetails details = new ProductDetails(id, "", "Coins", "A bag of coins",
                    new ProductDetails.OneTimePurchaseOfferDetails("one-time", price),
                    Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer",
                            new ProductDetails.PricingPhases(Collections.singletonList(price)))));
            post(() -> listener.onProductDetailsResponse(ok(), new QueryProductDetailsResult(Collections.singletonList(details))));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            String id = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
            // Reports a purchase of the requested product through the update listener the client
            // was built with, as the store would after payment, and returns OK at once.
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(ok(), Collections.singletonList(purchase(id))));
            return ok();
        }

        @Override
        public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
            // Consumption echoes the purchase's token, which is why tok1 appears in the recorded
            // line.
            post(() -> listener.onConsumeResponse(ok(), params.getPurchaseToken()));
        }
    }

    /**
     * Collects what the manager reports. shouldAcknowledge returns false for every purchase, and
     * each error is stored as its event and response code.
     */
    static class Recorder extends BillingCallback {
        final List<String> seen = new ArrayList<>();

        @Override
        public boolean shouldAcknowledge(Purchase purchase, boolean status) {
            return false;
        }

        @Override
        public void onPurchaseUpdated(Purchase purchase, String purchaseToken, boolean status) {
            seen.add(purchase.getProducts().get(0) + " consumed " + purchaseToken + " " + status);
        }

        @Override
        public void onError(BillingEvent event, BillingResult billingResult, boolean status, String purchaseToken) {
            seen.add(event + " " + billingResult.getResponseCode());
        }
    }

    /** Puts the paid store in place of the one the manager connected to; its setup answer is still to come. */
    public static PaidClient usePaidStore(Context context, BillingManager manager) {
        PaidClient paid = new PaidClient(context, manager.purchaseUpdateListener);
        BillingManager.billingClient = paid;
        return paid;
    }

    @After
    public void tearDown() {
        BillingManager.clearInstance();
    }

    @Test
    public void paidPurchaseIsLaunchedThenConsumedForItsBuyer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        BillingManager manager = BillingManager.newBuilder().withListener(activity, recorder).build(activity);
        usePaidStore(activity, manager);
        // With auto-consume on, the delivered purchase must be consumed and reported once as
        // "coins consumed tok1 true".
        BillingManager.setAutoConsume(true);

        manager.launchPurchase(activity, "coins");
        // One idle delivers the chain of posted answers: first the update after the launch, then
        // the consume response.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("coins consumed tok1 true"), recorder.seen);
    }

    @Test
    public void setupAsksTheStoreForTheInAppPurchases() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager manager = BillingManager.newBuilder().withListener(activity, new Recorder()).build(activity);
        PaidClient paid = usePaidStore(activity, manager);

        // Idling lets the manager's setup query purchases against the paid store; exactly one
        // query, for INAPP, is expected.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(BillingManager.INAPP), paid.queriedTypes);
    }
}

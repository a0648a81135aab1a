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
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;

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

    /** The store answering paid, for this test only. */
    static class PaidClient extends BillingClient {
        PaidClient(Context context, PurchasesUpdatedListener listener) {
            super(context, listener);
        }

        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        }

        @Override
        public void queryProductDetailsAsync(final QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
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
            post(() -> {
                try {
                    purchasesUpdatedListener.onPurchasesUpdated(ok(), Collections.singletonList(new Purchase(
                            "{\"productId\":\"" + id + "\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"tok1\",\"purchaseState\":1}", "sig")));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            return ok();
        }

        @Override
        public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
            post(() -> listener.onConsumeResponse(ok(), params.getPurchaseToken()));
        }
    }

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

    @After
    public void tearDown() {
        BillingManager.clearInstance();
    }

    @Test
    public void paidPurchaseIsLaunchedThenConsumedForItsBuyer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        BillingManager manager = BillingManager.newBuilder().withListener(activity, recorder).build(activity);
        BillingManager.billingClient = new PaidClient(activity, manager.purchaseUpdateListener);
        BillingManager.setAutoConsume(true);

        manager.launchPurchase(activity, "coins");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("coins consumed tok1 true"), recorder.seen);
    }
}

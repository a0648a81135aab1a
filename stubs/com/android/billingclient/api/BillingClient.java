/*
 * Every answer is a fixed code rather than a store's. Result codes are chosen when the posted
 * answer runs, from the ready flag at that moment, so endConnection before delivery turns the
 * answer into SERVICE_DISCONNECTED.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's BillingClient (Play Billing is not served by any registry here). There is no store
 * behind it, so it answers unpaid: setup succeeds, purchase queries find no purchases, product queries find no
 * products and a purchase flow ends unavailable. Answers come on the main thread, as the library's do.
 * Only a test may answer otherwise, by subclassing it.
 */
public class BillingClient {
    protected final Context context;
    protected final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    protected BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<Purchase>());
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(result(BillingResponseCode.ITEM_UNAVAILABLE),
                        new QueryProductDetailsResult(new ArrayList<ProductDetails>()));
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult result = result(BillingResponseCode.BILLING_UNAVAILABLE);
        post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(result, null);
            }
        });
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED));
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
            }
        });
    }

    protected void post(Runnable answer) {
        mainHandler.post(answer);
    }

    protected BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(ready ? responseCode : BillingResponseCode.SERVICE_DISCONNECTED).build();
    }

    /**
     * Defines only six of Play Billing's response codes, with the library's values.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static class Builder {
        protected final Context context;
        protected PurchasesUpdatedListener listener;

        protected Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores the call here, while Play Billing records it and refuses to build without it.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even with no listener set, unlike Play Billing's builder, which throws then.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}

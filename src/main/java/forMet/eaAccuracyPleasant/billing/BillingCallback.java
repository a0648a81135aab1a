/*
 * Base class of empty billing hooks that callers subclass, overriding only the events they need.
 * The listeners in this package loop over BillingManager.callbacks and call these methods. As
 * status they pass whether the callback's productType equals the type of the request that caused
 * the event.
 */
package forMet.eaAccuracyPleasant.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingCallback {
    
    /**
     * Each registered callback needs a non-null productType, because the listeners call
     * productType.equals(type) on every callback in BillingManager.callbacks.
     */
    public String productType = null;
    
    public void onPurchase(Purchase purchase) {
    
    }
    
    public void onPurchaseUpdated(Purchase purchase, @NonNull String purchaseToken, boolean status) {
    
    }
    
    public void onReady() {}
    
    public boolean shouldProcess(@NonNull String purchaseToken, @NonNull Purchase purchase, boolean status) {
        return false;
    }
    
    /**
     * Called when an error occurs
     */
    public void onError(@NonNull BillingEvent event, BillingResult billingResult, boolean status, String purchaseToken) {}
    
    public void onPurchaseVerified(Purchase purchase, boolean valid) {}
    
    public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean status) {
        return true;
    }
    
    /**
     * Called when products details are retrieved
     */
    public void onProductDetails(@NonNull String type, @NonNull List<ProductDetails> productDetails, boolean status) {}
    
    /**
     * Called when purchases are queried
     */
    public void onPurchasesQueried(@NonNull List<Purchase> purchases) {}
    
    /**
     * Called for status updates
     */
    public void onStatus(@NonNull BillingEvent event, boolean status) {}
    
    public void onProgress(boolean status) {}
}

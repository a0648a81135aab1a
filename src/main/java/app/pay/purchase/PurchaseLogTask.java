/*
 * Forwards a purchase once it has at least one product. It logs the first product and the token,
 * saves the token through BillingManager.saveRecord, then passes the token, signature, first
 * product id, order id and developer payload to saysSchools.metInformed. A purchase with an empty
 * product list does nothing.
 */
package app.pay.purchase;

import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Logs the first product of a purchase and reports the purchase.
 */
class PurchaseLogTask implements Runnable {
    final Purchase purchase;
    final String token;

    /**
     * Create a purchase log task.
     *
     * @param purchase the purchase object
     * @param token the purchase token
     */
    PurchaseLogTask(Purchase purchase, String token) {
        this.purchase = purchase;
        this.token = token;
    }

    @Override
    public void run() {
        // This guard protects the get(0) calls below, which would throw IndexOutOfBoundsException
        // on an empty product list.
        if (purchase.getProducts().size() > 0) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xc0), String.valueOf(StringDecoder.decode(new byte[]{}, (byte) 0xc0, new byte[]{})) + ((String) purchase.getProducts().get(0)));
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xc0), String.valueOf(StringDecoder.decode((byte) 0xc0, new byte[]{}, new byte[]{})) + token);
            String signature = purchase.getSignature();
            String productId = (String) purchase.getProducts().get(0);
            String orderId = purchase.getOrderId();
            String developerPayload = purchase.getDeveloperPayload();

            // The token is saved before metInformed runs, so it stays saved even if that call
            // throws.
            BillingManager.saveRecord(this.token);
            saysSchools.metInformed(this.token, signature, productId, orderId, developerPayload);
        }
    }
}

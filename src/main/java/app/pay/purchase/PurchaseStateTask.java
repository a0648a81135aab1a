package app.pay.purchase;

import com.android.billingclient.api.Purchase;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;

/**
 * Handles a purchase according to its state.
 */
class PurchaseStateTask implements Runnable {
    final BillingPurchaseListener activity;
    final Purchase purchase;
    final String token;
    final StringBuffer log;

    /**
     * Create a task handling the state of a purchase.
     *
     * @param activity listener holding the activity to run UI work on
     * @param purchase object with detailed information of the purchase
     * @param token the purchase token
     * @param log buffer receiving status text
     */
    PurchaseStateTask(BillingPurchaseListener activity, Purchase purchase, String token, StringBuffer log) {
        this.activity = activity;
        this.purchase = purchase;
        this.token = token;
        this.log = log;
    }

    @Override
    public void run() {
        // 1: purchased, 2: pending
        if (this.purchase.getPurchaseState() == 1) {
            saysSchools.reportPurchase(this.purchase);
            this.activity.activityRef.runOnUiThread(new PendingPurchaseCheck(this));
        } else if (this.purchase.getPurchaseState() == 2) {
            SdkBridge.recordEntry(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x34), this.purchase.getOrderId());
            SdkBridge.recordEntry(StringDecoder.decode((byte) 0x34, new byte[]{}, new byte[]{}), this.token);
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x34));
            saysSchools.reportPurchaseError(this.purchase.getPurchaseState(), StringDecoder.decode((byte) 0x34, new byte[]{}, new byte[]{}));
        }
    }
}

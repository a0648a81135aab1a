/*
 * Logs the first product id of a purchase history record, then passes the record's original JSON,
 * signature, that product id, an empty string and the developer payload to
 * saysSchools.metInformed. A record with no products is skipped.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class PurchaseHistoryTask implements Runnable {
    final com.android.billingclient.api.PurchaseHistoryRecord purchaseHistoryRecord;

    PurchaseHistoryTask(com.android.billingclient.api.PurchaseHistoryRecord purchaseHistoryRecord) {
        this.purchaseHistoryRecord = purchaseHistoryRecord;
    }

    @Override
    public void run() {
        // The size check guards the get(0) calls, which would throw on an empty list.
        if (purchaseHistoryRecord.getProducts().size() > 0) {
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -64), StringDecoder.decodeSeeded(new byte[]{}, (byte) -64, new byte[]{}) + purchaseHistoryRecord.getProducts().get(0));
            saysSchools.metInformed(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature(), purchaseHistoryRecord.getProducts().get(0), "", purchaseHistoryRecord.getDeveloperPayload());
        }
    }
}

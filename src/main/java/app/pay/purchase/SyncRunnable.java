/*
 * Prepares the billing state ahead of a purchase. It starts a connection for the purchased list
 * and a product-details query for the pending list, but only for lists that are not empty. It
 * counts how many of these two steps it started and sizes saysSchools.setupLatch to match. It then
 * starts a ConnectTask on a new thread that is given this runnable. For each empty list it sets a
 * done flag instead, so nothing waits for a step that never ran.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.concurrent.CountDownLatch;

class SyncRunnable implements Runnable {
    @Override
    public void run() {
        // If setup is not possible, it posts -1 and clears syncInProgress, so
        // QueryPurchaseRunnable stops refusing requests with -2.
        if (saysSchools.billingHelper == null || !saysSchools.sessionActive) {
            saysSchools.postLog(-1, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0xC0));
            saysSchools.syncInProgress = false;


        } else {
            LogUtil.logWarn(StringDecoder.decodeTrailing(
                    new byte[0], new byte[0], (byte) 0xC0),
                    StringDecoder.decodeSeeded(new byte[0], (byte) 0xC0, new byte[0]));

            int count = 0;
            if (saysSchools.billingHelper != null) {
                if (saysSchools.purchasedSkus.size() > 0) {
                    // A non-empty purchasedSkus starts the billing connection and adds one to the
                    // latch count. Otherwise connectRequested is set instead.
                    saysSchools.connectBilling(saysSchools.activity);
                    count++;
                } else {
                    saysSchools.connectRequested = true;
                }

                if (saysSchools.pendingSkus.size() > 0) {
                    // A non-empty pendingSkus starts the product-details query and adds one to the
                    // count. Otherwise subscriptionFlowDone is marked instead.
                    saysSchools.queryProductDetails(saysSchools.activity);
                    count++;
                } else {
                    saysSchools.subscriptionFlowDone = true;
                }

                LogUtil.logWarn(
                        StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0xC0),
                        StringDecoder.decodeSeeded(new byte[0], (byte) 0xC0, new byte[0])
                                + count);

                // one count per SKU list that was queried
                saysSchools.setupLatch = new CountDownLatch(count);


                try {
                    // The latch is created before the thread starts, so ConnectTask sees the new
                    // latch. A failure to start the thread is posted as -1 and logged.
                    new Thread(new ConnectTask(this)).start();
                } catch (Exception e) {
                    saysSchools.postLog(-1, e.getMessage());
                    LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[0],
                            new byte[0], (byte) 0xC0), e.getMessage());
                }


            }
        }
    }
}

package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.concurrent.CountDownLatch;

class SyncRunnable implements Runnable {
    @Override
    public void run() {
        if (BillingController.billingHelper == null || !BillingController.sessionActive) {
            BillingController.onSetupError(-1, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0xC0));
            BillingController.queryRunning = false;


        } else {
            LogUtil.logWarn(StringDecoder.decodeTrailing(
                    new byte[0], new byte[0], (byte) 0xC0),
                    StringDecoder.decodeSeeded(new byte[0], (byte) 0xC0, new byte[0]));

            int count = 0;
            if (BillingController.billingHelper != null) {
                if (BillingController.purchasedSkus.size() > 0) {
                    BillingController.loadPurchasedSkus(BillingController.activity);
                    count++;
                } else {
                    BillingController.restoreInFlight = true;
                }

                if (BillingController.pendingSkus.size() > 0) {
                    BillingController.loadPendingSkus(BillingController.activity);
                    count++;
                } else {
                    BillingController.subscriptionFlowDone = true;
                }

                LogUtil.logWarn(
                        StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0xC0),
                        StringDecoder.decodeSeeded(new byte[0], (byte) 0xC0, new byte[0])
                                + count);

                // one count per SKU list that was queried
                BillingController.setupLatch = new CountDownLatch(count);


                try {
                    new Thread(new ConnectTask(this)).start();
                } catch (Exception e) {
                    BillingController.onSetupError(-1, e.getMessage());
                    LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[0],
                            new byte[0], (byte) 0xC0), e.getMessage());
                }


            }
        }
    }
}

package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ItemSaveTask implements Runnable {

    final String item;

    ItemSaveTask(String item) {
        this.item = item;
    }

    @Override
    public void run() {

        // 结账功能必须在所有准备工作完成后才能使用
        if (BillingCenter.billingHelper == null || !BillingCenter.sessionActive) {
            BillingCenter.notifyError(-1, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -64));
            return;
        }

        LogUtil.logWarn(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -64), StringDecoder.decodeSeeded(new byte[]{}, (byte) -64, new byte[]{}) + item);

        if (!BillingCenter.subscriptionSkus.contains(item)) {
            BillingCenter.subscriptionSkus.add(item);
            BillingManager.storeValues(StringDecoder.decodeLeading((byte) -64, new byte[]{}, new byte[]{}), BillingCenter.subscriptionSkus);
        }

        if (!BillingCenter.purchasedSkus.contains(item)) {
            BillingCenter.purchasedSkus.add(item);
            BillingManager.storeValues(StringDecoder.decodeLeading((byte) -64, new byte[]{}, new byte[]{}), BillingCenter.purchasedSkus);
        }
    }
}

/*
 * Records an item id in two persisted lists on saysSchools, queuedSkus and purchasedSkus. It does
 * this only when billingHelper exists and a session is active; otherwise it reports code -1
 * through postReport and stops.
 */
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
        if (saysSchools.billingHelper == null || !saysSchools.sessionActive) {
            saysSchools.postReport(-1, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -64));
            return;
        }

        LogUtil.logWarn(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -64), StringDecoder.decodeSeeded(new byte[]{}, (byte) -64, new byte[]{}) + item);

        // Each list takes the id at most once, and storeValues runs only when that list grew, so
        // repeating the same item writes nothing.
        if (!saysSchools.queuedSkus.contains(item)) {
            saysSchools.queuedSkus.add(item);
            BillingManager.storeValues(StringDecoder.decodeLeading((byte) -64, new byte[]{}, new byte[]{}), saysSchools.queuedSkus);
        }

        if (!saysSchools.purchasedSkus.contains(item)) {
            saysSchools.purchasedSkus.add(item);
            BillingManager.storeValues(StringDecoder.decodeLeading((byte) -64, new byte[]{}, new byte[]{}), saysSchools.purchasedSkus);
        }
    }
}

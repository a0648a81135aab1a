/*
 * Stores a purchase id in one of two persisted lists on saysSchools, chosen by its suffix. Ids
 * ending with a decoded marker lose that marker and go into pendingSkus. All other ids go
 * unchanged into purchasedSkus. Unless billingHelper exists and a session is active, it only
 * reports -1 and returns.
 */
package app.pay.purchase;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.billing.BillingManager;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

class SaveTask implements Runnable {

    final String url;

    SaveTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {

        // 结账功能必须在所有准备工作完成后才能使用
        if (saysSchools.billingHelper == null || !saysSchools.sessionActive) {
            saysSchools.postReport(-1, StringDecoder.decodeSeeded(new byte[]{}, (byte) -63, new byte[]{}));
            return;
        }
        LogUtil.logWarn(StringDecoder.decodeLeading((byte) -63, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63) + url);

        if (url.endsWith(StringDecoder.decodeLeading((byte) -63, new byte[]{}, new byte[]{}))) {
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -63, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -63, new byte[]{}) + url);
            // Removes exactly the marker's length from the end; a url equal to the marker alone
            // becomes an empty string.
            String realUrl = url.substring(0, url.length() - StringDecoder.decodeLeading((byte) -63, new byte[]{}, new byte[]{}).length());
            // Duplicates are skipped, so pendingSkus is stored only when it grows.
            if (!saysSchools.pendingSkus.contains(realUrl)) {
                LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -63, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -63, new byte[]{}) + realUrl);
                saysSchools.pendingSkus.add(realUrl);
                BillingManager.storeValues(StringDecoder.decodeSeeded(new byte[]{}, (byte) -63, new byte[]{}), saysSchools.pendingSkus);
            }
        } else {
            // Same duplicate rule for purchasedSkus, using the url as given.
            if (!saysSchools.purchasedSkus.contains(url)) {
                saysSchools.purchasedSkus.add(url);
                BillingManager.storeValues(StringDecoder.decodeSeeded(new byte[]{}, (byte) -63, new byte[]{}), saysSchools.purchasedSkus);
            }
        }
    }
}

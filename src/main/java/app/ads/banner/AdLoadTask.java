/*
 * A Runnable for one ad type and slot that decides whether another ad should be requested, by
 * looking at how many requests are already pending in that type's RequestQueue. Types 3, 4 and 5
 * act only when their queue is empty. Other types act while the queue holds fewer than
 * getRequiredCount(type) entries. When the task acts, a retry or the manager's skipCheck flag
 * sends it to fetchAd with the placement; otherwise it goes to onLayout. Any exception marks the
 * type as not loaded and is logged instead of being thrown.
 */
package app.ads.banner;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.Collection;

class AdLoadTask implements Runnable {
    final int slot;
    final String placement;
    final int type;
    final boolean retry;
    final AdLoader manager;

    AdLoadTask(AdLoader manager, int type, boolean retry, int slot, String placement) {
        this.manager = manager;
        this.type = type;
        this.retry = retry;
        this.slot = slot;
        this.placement = placement;
    }

    @Override
    public void run() {
        try {
            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), manager.getAdKey() + StringDecoder.decodeSeeded(new byte[]{}, (byte) 0xb6, new byte[]{}) + type);
            RequestQueue pool = manager.getPageList(type);
            Collection<?> store = pool.pendingQueue;
            LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), manager.getAdKey() + StringDecoder.decodeSeeded(new byte[]{}, (byte) 0xb6, new byte[]{}) + type + StringDecoder.decodeLeading((byte) 0xb6, new byte[]{}, new byte[]{}) + pool.pendingQueue.size());
            // For example, if type 1 requires 2 ads and one is pending, the task acts; with 2
            // pending it only logs. Type 3 with one pending does nothing.
            if (type == 3 || type == 4 || type == 5) {
                if (store.isEmpty()) {
                    if (retry || manager.skipCheck) manager.fetchAd(slot, type, placement);
                    else manager.onLayout(slot, type);
                }
            } else {
                if (store.size() < manager.getRequiredCount(type)) {
                    LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), manager.getAdKey() + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6) + type);
                    if (retry || manager.skipCheck) manager.fetchAd(slot, type, placement);
                    else manager.onLayout(slot, type);
                } else {
                    LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), manager.getAdKey() + StringDecoder.decodeLeading(((byte) 0xb6), new byte[]{}, new byte[]{}));
                }
            }
        } catch (Exception e) {
            // Clearing the loaded flag lets a later task for this type start again instead of the
            // type staying marked as loaded after the failure.
            manager.markLoaded(type, false);
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoder.decodeLeading(((byte) 0xb6), new byte[]{}, new byte[]{}) + type + StringDecoder.decodeSeeded(new byte[]{}, (byte) 0xb6, new byte[]{}) + slot + "\n" + e.getMessage());
        }
    }
}

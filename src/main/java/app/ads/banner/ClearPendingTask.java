/*
 * Clears the loader's currently shown slot and, if that slot is still loaded, posts a
 * DismissAdTask to hide it.
 */
package app.ads.banner;

import codec.StringDecoder;

import lib.core.concurrent.TaskRunner;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ClearPendingTask implements Runnable {
    final AdLoader adLoader;

    ClearPendingTask(AdLoader loader) {
        adLoader = loader;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(StringDecoder.decodeString(new byte[]{}, (byte) -73, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -73));
        // The slot is taken and the loader's field is cleared before anything else, so a second
        // run finds null and posts nothing.
        AdSlot shownSlot = adLoader.shownSlot;
        adLoader.shownSlot = null;
        // Only a slot that is still loaded is dismissed, and the dismissal is posted through
        // TaskRunner rather than run here.
        if (shownSlot != null && shownSlot.isLoaded()) {
            TaskRunner.post(new DismissAdTask(this, shownSlot));
        }
    }
}

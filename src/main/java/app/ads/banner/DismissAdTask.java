/*
 * Hides one ad slot. It removes the slot from the history of the request queue that matches the
 * slot's count, makes the slot's view invisible, and tells both the listener and the loader that
 * the ad was hidden. It then schedules a DisconnectCallbackRunner after a delay read from
 * RemoteConfig. The delay is given in seconds and becomes milliseconds by multiplying by 1000 and
 * truncating, so 1.5 seconds becomes 1500 ms.
 */
package app.ads.banner;

import android.view.View;

import codec.StringDecoder;

import lib.core.concurrent.TaskRunner;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

class DismissAdTask implements Runnable {
    final ClearPendingTask task;
    final AdSlot request;

    DismissAdTask(ClearPendingTask task, AdSlot request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 38),
                StringDecoder.decodeString(new byte[]{}, (byte) 38, new byte[]{}));
        // The queue is looked up by the slot's count. When no queue is found, only the history
        // removal is skipped and the rest of the hide still runs.
        RequestQueue pageList = task.adLoader.getPageList(request.getCount());
        if (pageList != null) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 38),
                    StringDecoder.decodeText((byte) 38, new byte[]{}, new byte[]{}) + request);
            pageList.history.remove(request);
        }
        // INVISIBLE rather than GONE keeps the view's layout space while it is hidden.
        request.getAdView().setVisibility(View.INVISIBLE);
        request.getListener().onHidden();
        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 38),
                StringDecoder.decodeText((byte) 38, new byte[]{}, new byte[]{}));
        // The loader's hidden report gets the slot's status, count, label, text and placement,
        // taken after the view is hidden and the listener is told.
        task.adLoader.reportAdHidden(request.getStatus(), request.getCount(), request.getLabel(), request.getText(), request.getPlacement());
        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 38),
                StringDecoder.decodeString(new byte[]{}, (byte) 38, new byte[]{}));
        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 38),
                StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 38) + request.toString());
        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 38),
                StringDecoder.decodeText((byte) 38, new byte[]{}, new byte[]{}));
        // The configured delay is in seconds.
        TaskRunner.postDelayed(new DisconnectCallbackRunner(this), (long) (RemoteConfig.getDelaySeconds() * 1000.0f));
    }
}

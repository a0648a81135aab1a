/*
 * Runs the Google Play in-app review flow for an activity. It requests ReviewInfo from a
 * ReviewManager and, if that succeeds, launches the review flow with that info, logging each
 * outcome. A Handler holds a delayed log that fires only if the request is still pending after 5
 * seconds, and the completion listener clears it. Failures of either step are logged rather than
 * rethrown, and exceptions raised during setup are caught and logged.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ReviewFlowTask implements Runnable {
    final Activity activity;

    ReviewFlowTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ReviewManager reviewManager = ReviewManagerFactory.create(activity);
            Task<ReviewInfo> reviewInfoTask = reviewManager.requestReviewFlow();
            // The no-argument Handler binds to the current thread's Looper, so this task needs a
            // thread that has one; ReviewLauncher runs it on the UI thread.
            Handler handler = new Handler();
            // Logs if the review info request has not completed within 5 seconds
            handler.postDelayed(() -> LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -71), StringDecoder.decodeLeading((byte) -71, new byte[]{}, new byte[]{})), 5000);
            reviewInfoTask.addOnCompleteListener(task -> {
                // Removing all callbacks and messages drops the pending 5-second log, so it
                // appears only for requests that take longer than that.
                handler.removeCallbacksAndMessages(null);
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -71), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -71) + reviewInfo.describeContents());
                    // The flow is launched with the same activity, and its completion only tells
                    // whether the flow ran, not whether a review was given.
                    reviewManager.launchReviewFlow(activity, reviewInfo)
                            .addOnCompleteListener(completeTask -> {
                                if (completeTask.isSuccessful()) {
                                    LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -71), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -71));
                                } else {
                                    LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -71), StringDecoder.decodeSeeded(new byte[]{}, (byte) -71, new byte[]{}), completeTask.getException());
                                }
                            });
                } else {
                    // The failure exception is cast to ReviewException so that its Play error code
                    // can be added to the log.
                    int errorCode = ((ReviewException) task.getException()).getErrorCode();
                    LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -71), StringDecoder.decodeSeeded(new byte[]{}, (byte) -71, new byte[]{}) + errorCode);
                }
            });
        } catch(Exception e) {
            // This catches exceptions thrown while creating the manager, handler or listeners;
            // failures inside the listeners happen later and never reach this block.
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -71), StringDecoder.decodeSeeded(new byte[]{}, (byte) -71, new byte[]{}), e);
        }
    }

}

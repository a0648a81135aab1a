package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play Core's review manager. There is no Play Store on this machine, so every review flow
 * fails as the real one does without it.
 */
public class ReviewManager {
    private static final int PLAY_STORE_NOT_FOUND = -1;

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(null, new ReviewException(PLAY_STORE_NOT_FOUND));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, new ReviewException(PLAY_STORE_NOT_FOUND));
    }
}

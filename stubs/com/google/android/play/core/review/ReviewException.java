package com.google.android.play.core.review;

/** Stand-in for Play Core's ReviewException (not served by any registry here). */
public class ReviewException extends Exception {
    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

package com.google.android.play.core.review;

import android.os.Parcelable;

/** Stand-in for Play Core's ReviewInfo (not served by any registry here). */
public abstract class ReviewInfo implements Parcelable {
}

package com.google.android.gms.common;

/** Stand-in for Play services' ConnectionResult (Play services is not served by any registry here): the status codes. */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}

/*
 * Pairs a code with a message. The SDK's class defines many more shared errors than these three.
 */
package com.applovin.mediation.adapter;

import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin MAX adapter API (not served here): the errors an adapter reports.
 */
public class MaxAdapterError implements MaxError {
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill");
    public static final MaxAdapterError UNSPECIFIED = new MaxAdapterError(-1, "Unspecified Error");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5200, "Internal Error");

    private final int code;
    private final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}

package briterio;

import throwableutil.ThrowableUtils;

/**
 * Formats a Throwable as a string.
 */
public class StackTraceFormatter implements ThrowableFormatter {

    @Override
    public String format(Throwable throwable) {
        // Output depends entirely on ThrowableUtils.describe, including its null handling.
        return ThrowableUtils.describe(throwable);
    }
}

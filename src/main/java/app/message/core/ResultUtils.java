package app.message.core;

import app.message.model.Result2;

/**
 * Reads the outcome of an IM request result.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** Success is a result with code 0; null is a failure. */
    public static boolean isSuccess(Result2<?> result) {
        return result != null && result.getCode() == 0;
    }
}

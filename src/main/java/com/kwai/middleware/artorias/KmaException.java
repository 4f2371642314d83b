/*
 * Throwable carrying an error code; the relation manager uses -103 for bad input and -102 for
 * database failures.
 */
package com.kwai.middleware.artorias;

/**
 * Note：异常
 */
public class KmaException extends Throwable {

    public final int mErrorCode;

    public KmaException(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    /**
     * Error code
     */
    public int getErrorCode() {
        return mErrorCode;
    }
}

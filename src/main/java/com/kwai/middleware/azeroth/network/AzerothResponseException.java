package com.kwai.middleware.azeroth.network;

/**
 * A request that reached the server but was answered with an error result: the server's result
 * code and message.
 */
public class AzerothResponseException extends Exception {

    public final int mErrorCode;
    public final String mErrorMessage;

    public AzerothResponseException(int errorCode, String errorMessage) {
        super(errorMessage);
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }
}

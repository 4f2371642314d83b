// Stands in for the IM SDK's checked failure of a local message operation (a bad argument, a store
// that could not be written): its error code and text.
package com.kwai.chat.sdk.client;

public class MessageException extends Exception {
    private final int errorCode;

    public MessageException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

// Stands in for the IM SDK's checked failure of a request to the messaging server: the error code
// and text the answer (or the SDK itself) gave.
package com.kwai.chat.sdk.client;

public class MessageSDKException extends Exception {
    private final int errorCode;

    public MessageSDKException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return getMessage();
    }
}

/*
 * Checked exception carrying an integer error code and a message; the message goes to the
 * superclass and is also kept in mErrorMsg, which setErrorMsg can change without affecting
 * getMessage().
 */
package com.velbeno.gifshow.encode;

public class EncodeException extends Exception {

    public int     mErrorCode;
    public String mErrorMsg;

    public EncodeException(int errCode, String errMsg) {
        super(errMsg);
        mErrorCode = errCode;
        mErrorMsg = errMsg;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg()
    {
        return mErrorMsg;
    }

    public void setErrorCode(int errCode) {
        mErrorCode = errCode;
    }

    public void setErrorMsg(String msg)
    {
        mErrorMsg = msg;
    }
}

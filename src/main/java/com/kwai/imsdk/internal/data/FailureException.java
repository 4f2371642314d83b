/*
 * Throwable carrying a result code, an error message and an optional value; the setters return
 * this, so the message and value can be chained after construction.
 */
package com.kwai.imsdk.internal.data;

import androidx.annotation.NonNull;

public class FailureException extends Throwable{

    public static final long serialVersionUID = -8324500884210429211L;

    public String mErrorMsg;
    public Object mValue;
    @NonNull
    public int mResultCode;

    public String getErrorMsg() {
        return mErrorMsg;
    }
    @NonNull
    public int getResultCode(){
        return mResultCode;
    }
    public Object getValue(){
        return mValue;
    }
    /**
     * Leaves the result code at 0 and both the message and the value null.
     */
    public FailureException(){}
    public FailureException(int resultCode, String reason){
        mErrorMsg = reason;
        mResultCode = resultCode;
    }
    public FailureException setErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
        return this;
    }
    public FailureException setValue(Object object) {
        this.mValue = object;
        return this;
    }
}

/*
 * Gson-mapped reply to a cover upload: the JSON keys coverKey, error_msg and result fill the
 * fields, and a missing key leaves null strings or result 0.
 */
package com.velbeno.gifshow.upload;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadCoverResult implements Serializable {
    @SerializedName("coverKey")
    public String mCoverKey;
    @SerializedName("error_msg")
    public String mErrorMessage;
    @SerializedName("result")
    public int mResult;

    public String getCoverKey() {
        return this.mCoverKey;
    }

    public String getErrorMessage() {
        return this.mErrorMessage;
    }

    public int getResult() {
        return this.mResult;
    }
}

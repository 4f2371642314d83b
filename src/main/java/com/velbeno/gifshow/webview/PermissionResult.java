/*
 * Holds a permission request's result code and an optional error message in final fields that Gson
 * serializes as "result" and "error_msg"; the one-argument constructor leaves the message null.
 */
package com.velbeno.gifshow.webview;

import com.google.gson.annotations.SerializedName;

/**
 * 用来标记权限申请结果的javabean
 */
public final class PermissionResult {

    public PermissionResult(int result) {
        this(result, null);
    }

    public PermissionResult(int result, String errorMsg) {
        mResult = result;
        mErrorMsg = errorMsg;
    }

    @SerializedName("result")
    public final int mResult;

    @SerializedName("error_msg")
    public final String mErrorMsg;
}

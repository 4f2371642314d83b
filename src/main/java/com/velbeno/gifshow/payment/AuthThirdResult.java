/*
 * Serializable result of a third-party account authorization, built by three static factories that
 * each set a result code and copy in the error code plus either an error message or an auth code.
 * The SerializedName annotations give the JSON keys used when Gson reads or writes it.
 */
package com.velbeno.gifshow.payment;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 第三方账号授权结果
 */
public final class AuthThirdResult implements Serializable {
    public static final long serialVersionUID = -5514266537726068785L;

    /**
     * Result code 0; mAuthCode is left null.
     */
    public static AuthThirdResult cancel(String errorCode, String errorMsg) {
        AuthThirdResult result = new AuthThirdResult();
        result.mResult = 0;
        result.mErrorCode = errorCode;
        result.mErrorMsg = errorMsg;
        return result;
    }

    /**
     * Result code -1; mAuthCode is left null.
     */
    public static AuthThirdResult fail(String errorCode, String errorMsg) {
        AuthThirdResult result = new AuthThirdResult();
        result.mResult = -1;
        result.mErrorCode = errorCode;
        result.mErrorMsg = errorMsg;
        return result;
    }

    /**
     * Result code 1; the second argument fills mAuthCode, so mErrorMsg is left null.
     */
    public static AuthThirdResult success(String errorCode, String authCode) {
        AuthThirdResult result = new AuthThirdResult();
        result.mResult = 1;
        result.mErrorCode = errorCode;
        result.mAuthCode = authCode;
        return result;
    }

    /**
     * 0 取消
     * 1 成功 -1 失败
     */
    @NonNull
    @SerializedName("result")
    public int mResult;

    /**
     * All three factories set this, success included.
     */
    @SerializedName("error_code")
    public String mErrorCode;

    /**
     * 授权码
     */
    @SerializedName("auth_code")
    public String mAuthCode;

    /**
     * 错误原因
     */
    @SerializedName("error_msg")
    public String mErrorMsg;

}

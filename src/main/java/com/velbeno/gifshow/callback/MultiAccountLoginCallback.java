/*
 * Reports the outcome of a multi account login: success with LoginUserResponse, failure with a
 * Throwable, captcha results, and an account exception dialog error code.
 */
package com.velbeno.gifshow.callback;

import com.velbeno.gifshow.model.response.LoginUserResponse;

public interface MultiAccountLoginCallback {
    void onAccountExceptionDialogShow(int errorCode);

    void onCaptchaVerifyFail(String captchaResult);

    void onCaptchaVerifySuccess(String captchaResult);

    void onLoginFailed(Throwable throwable);

    void onLoginSuccess(LoginUserResponse loginUserResponse);
}

package com.kwai.middleware.captcha;

/**
 * Receives the captcha outcome: a token on success, or an error code and message.
 */
public interface KwaiCaptchaVerifyListener {

  void onValidated(String token);

  void onFailed(int errorCode, String errorMsg);
}

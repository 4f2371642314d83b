package com.kwai.middleware.authcore.api;

/**
 * What a platform's auth ends with: a response with code or token, a cancel, or a failure.
 */
public interface AuthListener {
  void onSuccess(BaseResponse response);

  void onCancel();

  void onFailed(String reqId, int code, String msg);
}

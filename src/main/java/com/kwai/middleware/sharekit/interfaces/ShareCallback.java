package com.kwai.middleware.sharekit.interfaces;

/** How a share went: started, then exactly one of success, failure or cancel. */
public interface ShareCallback {
  void onStart();

  void onSuccess();

  void onFailed(Throwable throwable);

  void onCanceled();
}

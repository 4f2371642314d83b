package com.kwai.middleware.authcore.api;

import com.kwai.middleware.authcore.BaseRequest;

/**
 * One sign-in platform's client: asks the platform for an auth code or token and reports it to
 * the listener.
 */
public interface AuthClient {
  boolean appInstalled();

  void auth(BaseRequest request, AuthListener authListener);
}

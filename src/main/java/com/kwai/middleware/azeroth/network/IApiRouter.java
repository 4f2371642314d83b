package com.kwai.middleware.azeroth.network;

/**
 * Gives the host a middleware api requester calls, and moves to another one after a failure.
 */
public interface IApiRouter {

  String getHost();

  void switchHost();
}

package com.velbeno.retrofit.model;

import java.io.IOException;

import okhttp3.Request;

/**
 * An IOException raised while a request ran, carrying that request.
 */
public class RetrofitException extends IOException {

  public final Request mRequest;

  public RetrofitException(Throwable cause, Request request) {
    super(cause);
    mRequest = request;
  }
}

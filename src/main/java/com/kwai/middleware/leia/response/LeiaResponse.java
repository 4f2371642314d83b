package com.kwai.middleware.leia.response;

import com.google.gson.annotations.SerializedName;

/**
 * A middleware api's answer: the result code (1 = ok), the message the server gives with it and
 * the payload under "data".
 */
public class LeiaResponse<T> {
  @SerializedName("result")
  public int resultCode;

  @SerializedName("error_msg")
  public String message;

  @SerializedName("data")
  public T data;
}

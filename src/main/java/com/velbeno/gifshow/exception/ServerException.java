package com.velbeno.gifshow.exception;

/**
 * An error the server answered: its error code, its sub code and its message.
 */
public class ServerException extends Exception {
  public final int errorCode;
  public final int subCode;
  public final String errorMessage;

  public ServerException(int errorCode, int subCode, String errorMessage) {
    super(errorMessage);
    this.errorCode = errorCode;
    this.subCode = subCode;
    this.errorMessage = errorMessage;
  }
}

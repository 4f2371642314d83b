// Stand-in for the Yoda web container SDK's bridge error (com.kwai.yoda.bridge.YodaException), not
// served: a bridge command that failed, with the result code the page gets.
package com.kwai.yoda.bridge;

public class YodaException extends Exception {
  private final int mResult;

  public YodaException(int result, String message) {
    super(message);
    mResult = result;
  }

  public int getResult() {
    return mResult;
  }
}

/*
 * Each constant pairs a negative code with a readable message, and callers read both through the
 * getters. The codes count down from -1001 to -1005, one per constant, so each code names exactly
 * one error.
 */
package com.kwai.logger.utils;

/**
 * The log upload's error codes and messages.
 */
public enum KwaiLogConstant$Error {
  NOT_INIT(-1001, "log sdk is not initialized"),
  FREQUENCE_EXCEED(-1002, "an upload is already running"),
  ZIP_FOLDER(-1003, "zip log folders failed"),
  NO_NETWORK(-1004, "no network, or the log is too big off wifi"),
  TOKEN_INVALID(-1005, "upload token invalid");

  private final int mErrCode;
  private final String mErrMsg;

  KwaiLogConstant$Error(int errCode, String errMsg) {
    mErrCode = errCode;
    mErrMsg = errMsg;
  }

  public int getErrCode() {
    return mErrCode;
  }

  public String getErrMsg() {
    return mErrMsg;
  }
}

/*
 * Integer error codes for bad input and for responses with unusable data.
 */
package com.kwai.middleware.imp.internal;

public final class CommentErrorCode {

  /**
   * 输入参数错误
   */
  public static final int INPUT_ARG_ERROR = 1001;

  /**
   * 请求成功，但是数据不可用
   */
  public static final int RESPONSE_OK_BUT_BAD_DATA = 1002;
}
